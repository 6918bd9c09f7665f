/*
 * Shows company contacts as a grouped list. Each CompanyContactsBean is a header row, and the
 * entries of its company list are its child rows. getList fetches the groups, replaces the list
 * field, builds a new GroupRecyclerAdapter over it and wires child clicks. What a click does
 * depends on the type given at construction: type 1 opens DetailsActivity, and any other value
 * posts the clicked member as JSON on EventBus. Each change to the search box runs filterData,
 * which needs both list and recyclerAdapter from a successful getList. If the box changes earlier,
 * the resulting exception is caught in onTextChanged.
 */
package com.zalterix.tenet.yuantenet.user.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.adapter.GroupRecyclerAdapter;
import com.zalterix.tenet.yuantenet.user.adapter.MemberViewHolder;
import com.zalterix.tenet.yuantenet.user.adapter.TeamViewHolder;
import com.zalterix.tenet.yuantenet.user.base.BaseFragment;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.bean.CompanyContactsBean;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yuantenet.user.listener.OnChildClickListener;
import com.zalterix.tenet.yuantenet.user.ui.DetailsActivity;
import com.zalterix.tenet.yuantenet.user.util.PinyinUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FragmentCompanyContacts extends BaseFragment {

    @BindView(R.id.search_et)
    EditText searchEditText;
    @BindView(R.id.main_rv)
    RecyclerView rv;
    @BindView(R.id.lv_none_message)
    LinearLayout lvNoneMessage;

    private LinearLayoutManager linearLayoutManager;
    /**
     * Unfiltered data from the last successful getList. filterData always searches this list,
     * never the filtered result.
     */
    public List<CompanyContactsBean> list;
    private GroupRecyclerAdapter<CompanyContactsBean, TeamViewHolder, MemberViewHolder> recyclerAdapter;

    /**
     * Chooses what a child click does: 1 opens the details screen, and any other value posts the
     * member as JSON on EventBus.
     */
    private int type;

    /**
     * The type goes into the arguments bundle as well as the field, so a fragment recreated
     * through the no-argument constructor can read it back in initView.
     */
    public FragmentCompanyContacts(int type) {
        this.type = type;
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        setArguments(bundle);//重建时由系统恢复
    }
    /**
     * The Android framework uses this constructor when it recreates the fragment. type stays 0
     * unless arguments carrying it exist.
     */
    public FragmentCompanyContacts(){
    }
    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container) {
        layoutID = R.layout.fragment_other_contract;
        super.initView(inflater, container);
        // A type in the arguments overrides the field. This is how a recreated fragment gets its
        // type back.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        ButterKnife.bind(this, rootView);
        rv.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // filterData throws a NullPointerException if text changes before getList has set
                // list and recyclerAdapter. The catch keeps typing from crashing the screen.
                try {
                    filterData(s.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void getList() {

        APIManagerUtils.getInstance().getFriendListByCompany(new BaseHandler.MyHandler(getActivity()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // On a non-zero code, list keeps its previous value, so the empty-view check below
                // uses the last data loaded.
                if (msg.what == 0) {
                    try {
                        // Replaces the whole list with the parsed JSON array. A parse failure
                        // leaves the old list in place and goes to the catch.
                        list = new Gson().fromJson((String) msg.obj, new TypeToken<List<CompanyContactsBean>>() {
                        }.getType());

                        // If the response is empty, no new adapter is made. Any adapter from an
                        // earlier load stays attached while the empty view is shown.
                        if (list != null && list.size() > 0) {

                            //初始化列表
                            final LayoutInflater layoutInflater = LayoutInflater.from(baseEvent.activity);
                            // A new adapter is built on every successful load. Group rows come
                            // from each bean, and child rows come from its company list, which
                            // must not be null.
                            recyclerAdapter = new GroupRecyclerAdapter<CompanyContactsBean, TeamViewHolder, MemberViewHolder>(list) {

                                @Override
                                protected TeamViewHolder onCreateGroupViewHolder(ViewGroup parent) {
                                    return new TeamViewHolder(layoutInflater.inflate(R.layout.item_team_title, parent, false));
                                }

                                @Override
                                protected MemberViewHolder onCreateChildViewHolder(ViewGroup parent) {
                                    return new MemberViewHolder(layoutInflater.inflate(R.layout.item_team_member, parent, false),baseEvent);
                                }

                                @Override
                                protected void onBindGroupViewHolder(TeamViewHolder holder, int groupPosition) {
                                    final CompanyContactsBean companyContactsBean = getGroup(groupPosition);
                                    //数据绑定
                                    holder.update(companyContactsBean);
                                }

                                @Override
                                protected void onBindChildViewHolder(MemberViewHolder holder, int groupPosition, int childPosition) {
                                    final CompanyContactsBean companyContactsBean = getGroup(groupPosition);
                                    final CompanyContactsBean.CompanyListBean member = companyContactsBean.getCompanyList().get(childPosition);
                                    //数据绑定
                                    holder.update(member);
                                }
                                @Override
                                protected int getChildCount(CompanyContactsBean companyContactsBean) {
                                    return companyContactsBean.getCompanyList().size();
                                }
                            };

                            rv.setAdapter(recyclerAdapter);
                            //监听子项点击事件
                            recyclerAdapter.setOnChildClickListener(new OnChildClickListener() {
                                @Override
                                public void onChildClick(View v, int groupPosition, int childPosition) {
                                    // Positions are resolved through the adapter, so they refer to
                                    // whichever group list it holds at the moment, filtered or
                                    // not.
                                    CompanyContactsBean companyContactsBean = recyclerAdapter.getGroup(groupPosition);
                                    CompanyContactsBean.CompanyListBean item = companyContactsBean.getCompanyList().get(childPosition);
                                    if (type == 1) {
                                        baseEvent.goActivty(DetailsActivity.class, "2", item);
                                    } else {
                                        // Subscribers receive the member as a JSON String, not as
                                        // a CompanyListBean.
                                        EventBus.getDefault().post(new Gson().toJson(item));
                                    }
                                }
                            });

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The empty view follows the unfiltered list. A search that matches nothing does
                // not show it.
                if(list!=null&&list.size()>0){
                    lvNoneMessage.setVisibility(View.GONE);
                }else{
                    lvNoneMessage.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * An empty query restores the full list. Otherwise a member matches if its company name
     * contains the query, or if PinyinUtil.getFirstSpell of the name starts with the query,
     * compared as-is, lowercased or uppercased. For example, if getFirstSpell gives "ABC", the
     * query "ab" matches through the lowercased form "abc".
     */
    private void filterData(String filterStr) {
        List<CompanyContactsBean> filterDataList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            // The same list object is passed on, not a copy.
            filterDataList = list;
        } else {
            filterDataList.clear();
            for (CompanyContactsBean mSortModel : list) {
                List<CompanyContactsBean.CompanyListBean> friendList = mSortModel.getCompanyList();
                for (int i = 0; i < friendList.size(); i++) {
                    CompanyContactsBean.CompanyListBean memberSimpleOutInfo = friendList.get(i);
                    String company_name = memberSimpleOutInfo.getCompany_name();
                    if (company_name.indexOf(filterStr.toString()) != -1
                            || PinyinUtil.getFirstSpell(company_name).startsWith(filterStr.toString())
                            || PinyinUtil.getFirstSpell(company_name).toLowerCase().startsWith(filterStr.toString())
                            || PinyinUtil.getFirstSpell(company_name).toUpperCase().startsWith(filterStr.toString())) {
                        // each match becomes its own single-member group
                        List<CompanyContactsBean.CompanyListBean> memberSimpleOutInfoList = new ArrayList<>();
                        memberSimpleOutInfoList.add(memberSimpleOutInfo);
                        // Each matched member becomes its own one-member group that keeps its
                        // original group's friend id and name. A group with two matching members
                        // therefore shows up as two headers with the same name.
                        CompanyContactsBean companyContactsBean = new CompanyContactsBean(mSortModel.getFriend_id(), mSortModel.getName(), memberSimpleOutInfoList);
                        filterDataList.add(companyContactsBean);
                    }
                }
            }
        }

        // recyclerAdapter is null until getList has built it. In that case this throws, and
        // onTextChanged catches the exception.
        recyclerAdapter.updateList(filterDataList);
    }

}
