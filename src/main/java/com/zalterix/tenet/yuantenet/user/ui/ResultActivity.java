/*
 * Lets the user evaluate the lawyer for an order with a star rating and a set of impression tags,
 * then sends the evaluation to the server. The lawyer and order ids come from the launching
 * intent. Six fixed tag texts are shown in a TagFlowLayout, whose select listener keeps the latest
 * selected positions in selectTagIndex. On submit, those positions are mapped back to tag texts,
 * joined with commas and passed with the rating to APIManagerUtils.saveEvaluation. A reply with
 * msg.what 0 counts as success; if no tag is selected, only a prompt is shown.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseActivity;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yuantenet.user.widget.flowlayout.FlowLayout;
import com.zalterix.tenet.yuantenet.user.widget.flowlayout.TagAdapter;
import com.zalterix.tenet.yuantenet.user.widget.flowlayout.TagFlowLayout;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;
import com.zalterix.tenet.yxtlibrary.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * <p> 对本次服务律师进行评价 </p >
 *
 */

public class ResultActivity extends BaseActivity {
    @BindView(R.id.action_bar)
    View actionBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Read from the "EXTRA_STRING" intent extra and sent as the first argument of saveEvaluation;
     * it stays null if the extra is absent.
     */
    private String lawyer_id;

    /**
     * Read from the "EXTRA_STRING2" intent extra.
     */
    private String orderId;


    @BindView(R.id.tag_layout)
    TagFlowLayout tagLayout;

    @BindView(R.id.comment_describe)
    RatingBar comment_describe;

    /**
     * Tag texts in display order; a position reported by the tag layout is an index into this
     * list, so submit maps selections back through it.
     */
    List<String> list = new ArrayList<>();

    /**
     * Cleared and refilled on every submit, so tags from an earlier attempt are not sent again.
     */
    List<String> selectTagList = new ArrayList<>();

    private TagAdapter tagAdapter;

    /**
     * Null until the first selection callback; after that it holds the set object the layout
     * passed in.
     */
    private Set<Integer> selectTagIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        ButterKnife.bind(this);
        lawyer_id = getIntent().getStringExtra("EXTRA_STRING");
        orderId = getIntent().getStringExtra("EXTRA_STRING2");
        ScreenUtil.setStatusView(this, actionBar);
        tvTitle.setText("结果页");

        list.add("专业");
        list.add("一般");
        list.add("糟糕");
        list.add("耐心");
        list.add("敷衍");
        list.add("真诚");

        // The limit equals the six tags added above, so any combination of tags can be chosen.
        tagLayout.setMaxSelectCount(6);

        LayoutInflater mInflater = LayoutInflater.from(this);
        // Each tag view is inflated with attachToRoot false so that the flow layout can add and
        // position it itself.
        tagLayout.setAdapter(tagAdapter = new TagAdapter(list) {
            @Override
            public View getView(FlowLayout parent, int position, Object s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tag_tv, tagLayout, false);
                tv.setText((String) s);
                return tv;
            }
        });

        tagLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                ResultActivity.this.selectTagIndex = selectPosSet;
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back: {//返回
                finish();
                break;
            }
            case R.id.tv_submit: {//评价
                // The null check covers a submit before any tag was ever touched, and the size
                // check covers all tags being deselected again.
                if (selectTagIndex != null && selectTagIndex.size() > 0) {
                    selectTagList.clear();
                    // Walking the list, not the set, makes the tag string follow display order
                    // whatever order the set iterates in; selected positions {5, 0} give list[0]
                    // then list[5].
                    for (int i = 0; i < list.size(); i++) {
                        boolean isSelect = false;
                        for (Integer integer : selectTagIndex) {
                            if (i == integer) {
                                isSelect = true;
                            }
                        }
                        if (isSelect) {
                            selectTagList.add(list.get(i));
                        }
                    }
                    // Each tag is followed by a comma, and the substring then removes the last
                    // one, so "a,b," becomes "a,b".
                    String tagStr = "";
                    for (String str : selectTagList) {
                        tagStr += str + ",";
                    }
                    tagStr = tagStr.substring(0, tagStr.length() - 1);
                    // Concatenating the float rating with "" gives its decimal text, so 4 stars is
                    // sent as "4.0" and 4.5 as "4.5".
                    APIManagerUtils.getInstance().saveEvaluation(lawyer_id, orderId, comment_describe.getRating() + "", tagStr, new BaseHandler.MyHandler(this) {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            if (msg.what == 0) {
                                SnackbarUtil.showShorCenter(tvTitle, "评价成功！");
                                baseEvent.goActivty(MainActivity.class);
                            } else {
                                // On failure, msg.obj is cast to String and shown as the error
                                // text.
                                SnackbarUtil.showShorCenter(tvTitle, (String) msg.obj);
                            }
                        }
                    });
                } else {
                    SnackbarUtil.showShorCenter(actionBar, "请选择对该律师的印象");
                }
                break;
            }
        }
    }
}
