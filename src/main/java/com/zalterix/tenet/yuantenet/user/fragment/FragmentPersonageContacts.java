/*
 * Shows a searchable personal contact list grouped by initial letter. getList fetches the address
 * book, parses the JSON into ContactsBean items, tags each with a letter through loadData, sorts
 * them with PinyinComparator and hands them to a ContactsAdapter. The parsed list field is the
 * shared source that filterData narrows each time the search box changes. Touching a letter on the
 * side bar scrolls to the first contact with that letter. getList needs initView to have run
 * first, since it uses the bound views.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.adapter.ContactsAdapter;
import com.zalterix.tenet.yuantenet.user.base.BaseFragment;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.bean.ContactsBean;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yuantenet.user.util.PinyinComparator;
import com.zalterix.tenet.yuantenet.user.util.PinyinUtil;
import com.zalterix.tenet.yuantenet.user.widget.MyLinearLayoutManager;
import com.zalterix.tenet.yuantenet.user.widget.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FragmentPersonageContacts extends BaseFragment {
    /**
     * Passed on to ContactsAdapter, and kept in the arguments so a re-created fragment gets it
     * back in initView.
     */
    private int type;
    @BindView(R.id.main_tv_dialog)
    TextView tv_dialog;
    @BindView(R.id.main_sideBar)
    SideBar sideBar;
    @BindView(R.id.search_et)
    EditText searchEditText;
    @BindView(R.id.main_rv)
    RecyclerView rv;
    @BindView(R.id.lv_none_message)
    LinearLayout lvNoneMessage;
    private PinyinComparator pinyinComparator;
    private ContactsAdapter adapter;//联系人

    public FragmentPersonageContacts(int type) {
        this.type = type;
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        setArguments(bundle);//重建时由系统恢复
    }

    /**
     * Used when the framework re-creates the fragment; type then comes from the saved arguments.
     */
    public FragmentPersonageContacts() {
    }

    /**
     * Contacts from the latest parsed reply, re-tagged and sorted when non-empty; filterData works
     * from this full list, not from the subset on screen.
     */
    public List<ContactsBean> list;

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container) {
        layoutID = R.layout.fragment_personage;
        super.initView(inflater, container);
        // Read after super.initView, so an instance built through the empty constructor still gets
        // its type.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        ButterKnife.bind(this, rootView);
        pinyinComparator = new PinyinComparator();
        sideBar.setTextView(tv_dialog);
        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                if (adapter != null) {
                    // getPositionForSection gives -1 when no contact has that letter, and the list
                    // then stays put; otherwise offset 0 puts that contact at the top.
                    int position = adapter.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        linearLayoutManager.scrollToPositionWithOffset(position, 0);
                    }
                }
            }
        });
        rv.setHasFixedSize(true);
        // The touch listener above reads this field only when a letter is touched, so assigning it
        // here is early enough.
        linearLayoutManager = new MyLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(linearLayoutManager);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Each keystroke re-filters the whole list; errors are printed instead of
                    // escaping the text callback.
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

    private LinearLayoutManager linearLayoutManager;

    public void getList() {
        APIManagerUtils.getInstance().getAddressBook(new BaseHandler.MyHandler(getActivity()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only a message with what 0 is parsed; any other value leaves list and adapter as
                // they were.
                if (msg.what == 0) {
                    String str = (String) msg.obj;
                    try {
                        Gson gson = new Gson();
                        list = gson.fromJson(str, new TypeToken<List<ContactsBean>>() {
                        }.getType());
                        if (list != null && list.size() > 0) {
                            //1.返回一个带字母及对应数据的数组
                            list = loadData(list);
                            //2.a-z排序
                            Collections.sort(list, pinyinComparator);
                            // A new adapter is built on each non-empty load; filterData later
                            // pushes subsets to it through updateList.
                            adapter = new ContactsAdapter(baseEvent, list, type);
                            rv.setAdapter(adapter);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Runs for every reply, so after a failed or unparsed reply the empty view
                // reflects whatever list held before.
                if (list != null && list.size() > 0) {
                    lvNoneMessage.setVisibility(View.GONE);
                } else {
                    lvNoneMessage.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 根据输入框中的值来过滤数据并更新列表
     */
    private void filterData(String filterStr) {
        List<ContactsBean> filterDataList = new ArrayList<>();
        // An empty query shows the full list; filterDataList is then the same object as list, so
        // the sort below orders list itself.
        if (TextUtils.isEmpty(filterStr)) {
            filterDataList = list;
        } else {
            filterDataList.clear();
            for (ContactsBean sortModel : list) {
                String name = sortModel.getName();
                // A contact matches when the query appears anywhere in its name, or when the
                // string PinyinUtil.getFirstSpell returns for the name starts with the query,
                // taken as is, lower-cased or upper-cased; e.g. if that string is "ZS", both "Z"
                // and "zs" match.
                if (name.indexOf(filterStr.toString()) != -1 || PinyinUtil.getFirstSpell(name).startsWith(filterStr.toString()) || PinyinUtil.getFirstSpell(name).toLowerCase().startsWith(filterStr.toString()) || PinyinUtil.getFirstSpell(name).toUpperCase().startsWith(filterStr.toString())) {
                    filterDataList.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDataList, pinyinComparator);
        // Replaces the adapter's data with the matches; the empty-state view is not touched here
        // and stays as getList last set it.
        adapter.updateList(filterDataList);
    }

    // 为汉字转化为拼音
    public static List<ContactsBean> loadData(List<ContactsBean> mlist) {
        // Builds new beans and leaves the input unchanged, copying only these six fields plus a
        // derived letter.
        List<ContactsBean> list = new ArrayList<>();
        for (int i = 0; i < mlist.size(); i++) {
            ContactsBean contactsBean = new ContactsBean();
            contactsBean.setName(mlist.get(i).getName());
            contactsBean.setFriend_id(mlist.get(i).getFriend_id());
            contactsBean.setMe(mlist.get(i).getMe());
            contactsBean.setPhone(mlist.get(i).getPhone());
            contactsBean.setPerfect_information(mlist.get(i).getPerfect_information());
            contactsBean.setUser_head(mlist.get(i).getUser_head());
            //汉字转换成拼音
            String pinyin = PinyinUtil.getPingYin(mlist.get(i).getName());
            // The letter is the first pinyin character upper-cased: pinyin "mao" gives "M", while
            // one starting with a digit or symbol fails the [A-Z] test below and gets "#".
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                contactsBean.setLetters(sortString.toUpperCase());
            } else {
                contactsBean.setLetters("#");
            }
            list.add(contactsBean);
        }
        return list;

    }
}
