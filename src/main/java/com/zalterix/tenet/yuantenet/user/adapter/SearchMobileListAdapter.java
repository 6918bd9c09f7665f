/*
 * Shows friend search results as rows with a name and avatar, and turns a tap on a row into an
 * add-friend request. convert fills each row from its FriendBean and wires the tap to addFriend,
 * which sends the row's user id through APIManagerUtils and shows the reply text in a snackbar on
 * the tapped row.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseEvent;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.bean.FriendBean;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yuantenet.user.util.GlideUtil;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;

import java.util.List;

public class SearchMobileListAdapter extends SimpleAdapter<FriendBean> {
    private BaseEvent baseEvent;

    /**
     * Field initializers run after the super(...) call returns, so context is read here once the
     * superclass constructor has finished.
     */
    private LayoutInflater   mInflater = LayoutInflater.from(context);

    public SearchMobileListAdapter(BaseEvent baseEvent, List<FriendBean> list) {
        super(baseEvent.activity, R.layout.item_search_friend, list);
        this.baseEvent = baseEvent;
    }

    /**
     * holder and item are final so the anonymous listener can capture them; the listener is
     * replaced on each call, so a reused row sends the user id of the item it was last bound to.
     */
    @Override
    protected void convert( final BaseViewHolder holder, final FriendBean item) {


        holder.getTextView(R.id.recycler_item_tv_name).setText(item.getName()
        );

        GlideUtil.loadOriginalImage(baseEvent.activity,
                item.getUser_head(),
                holder.getImageView(R.id.recycler_item_iv_header)
                , R.mipmap.icon_image_loading);

        holder.getView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFriend(item.getUser_id(),holder.getView(R.id.ll_root));
            }
        });
    }

    private void addFriend(String userid,View v) {
        APIManagerUtils.getInstance().addFrient(userid, new BaseHandler.MyHandler(baseEvent.activity) {
            @Override
            public void handleMessage(Message mMessage) {
                super.handleMessage(mMessage);
                // Both branches do the same thing: whatever the what code, obj is read as a String
                // and shown centered in a short snackbar anchored on the tapped row.
                switch (mMessage.what){
                    case 0:
                        SnackbarUtil.showShorCenter(v,(String) mMessage.obj);
                        break;
                    default:
                        SnackbarUtil.showShorCenter(v,(String) mMessage.obj);
                        break;
                }
            }
        });
    }


}
