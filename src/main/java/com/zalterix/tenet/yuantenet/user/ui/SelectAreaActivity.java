/*
 * Lets the user pick a city in three ways: from a grid of hot cities, by choosing a province and
 * then one of its cities, or by typing a search keyword. onCreate wires the views and starts two
 * requests, one for hot cities and one for the top-level province list. The province reply then
 * loads the cities of the saved province, or of the first province. Each reply is parsed by fill
 * into one of four lists that the adapters share. Province-city and search taps end in selectCity,
 * which saves the choice, closes the screen and posts a ChangeCityEvent.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.adapter.HotCitiesAdapter;
import com.zalterix.tenet.yuantenet.user.adapter.SelectCityAdapter;
import com.zalterix.tenet.yuantenet.user.adapter.SelectProvinceAdapter;
import com.zalterix.tenet.yuantenet.user.base.BaseActivity;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.base.Constants;
import com.zalterix.tenet.yuantenet.user.bean.RegionBean;
import com.zalterix.tenet.yuantenet.user.event.ChangeCityEvent;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;
import com.zalterix.tenet.yxtlibrary.utils.ScreenUtil;
import com.zalterix.tenet.yxtlibrary.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择城市：热门城市、省份 → 城市、搜索城市
 */
public class SelectAreaActivity extends BaseActivity {

    @BindView(R.id.action_bar)
    View actionBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_current_city)
    TextView tvCurrentCity;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.ll_area)
    View llArea;
    @BindView(R.id.rv_hot)
    RecyclerView rvHot;
    @BindView(R.id.lv_province)
    ListView lvProvince;
    @BindView(R.id.lv_city)
    ListView lvCity;
    @BindView(R.id.lv_search)
    ListView lvSearch;

    /**
     * Top-level regions from areaList(0). The search click handler also scans this list to find a
     * city's province name, so it is empty until the province reply arrives.
     */
    private List<RegionBean> provinceList = new ArrayList<>();
    /**
     * Cities of curProvince. fill clears this list and reloads it in place on every successful
     * cityList reply.
     */
    private List<RegionBean> cityList = new ArrayList<>();
    /**
     * Results of the latest search whose keyword still matched the input when its reply arrived.
     */
    private List<RegionBean> searchList = new ArrayList<>();
    /**
     * Backs the hot-city RecyclerView. Its adapter holds this same list object, so hotCityList
     * refills it and then only notifies the adapter.
     */
    private List<RegionBean> hotList = new ArrayList<>();
    /**
     * Province whose cities are in cityList. It is set in the same callback that attaches the city
     * adapter, so it is non-null whenever lvCity has items to tap.
     */
    private RegionBean curProvince;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_area);
        ButterKnife.bind(this);
        ScreenUtil.setStatusView(this, actionBar);
        tvTitle.setText("选择城市");
        // Shows the saved city name. The label reads "当前城市：" alone when nothing has been saved.
        tvCurrentCity.setText("当前城市：" + SharePreferenceUtil.get(this, Constants.CUR_CITY, ""));

        rvHot.setLayoutManager(new GridLayoutManager(this, 4));
        rvHot.setAdapter(new HotCitiesAdapter(baseEvent, hotList));
        lvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Starts a new request. The city list only changes when that reply succeeds, so a
                // failed load leaves the previous province's cities on screen.
                cityList(provinceList.get(position));
            }
        });
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Uses curProvince rather than the tapped province row, because the row's cities
                // may not have loaded yet. curProvince always matches the cities currently in
                // cityList.
                selectCity(curProvince.region_name, cityList.get(position));
            }
        });
        lvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RegionBean city = searchList.get(position);
                // Falls back to the city's own name when no province in provinceList matches, for
                // example when the province list has not loaded.
                String provinceName = city.region_name;
                for (RegionBean province : provinceList) {
                    // Integer division drops the last four digits to get the province id. For
                    // example, 330106 / 10000 * 10000 = 330000. The loop does not break, so if
                    // several provinces match, the last one wins.
                    if (province.region_id == city.region_id / 10000 * 10000) {
                        provinceName = province.region_name;
                    }
                }
                selectCity(provinceName, city);
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means input of only spaces counts as empty and restores the area panel
                // instead of searching.
                String keyword = s.toString().trim();
                // An empty keyword hides the search results but does not clear searchList. A reply
                // that is still in flight is dropped by the keyword check in searchCity.
                if (TextUtils.isEmpty(keyword)) {
                    lvSearch.setVisibility(View.GONE);
                    llArea.setVisibility(View.VISIBLE);
                } else {
                    // A request is sent on every edit. The keyword check in the callback keeps
                    // only the reply for the latest text.
                    searchCity(keyword);
                }
            }
        });
        // The two requests run independently, so either reply may arrive first.
        hotCityList();
        provinceList();
    }

    //热门城市
    private void hotCityList() {
        APIManagerUtils.getInstance().commonCity(new BaseHandler.MyHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    try {
                        // Parse or adapter errors are only logged. A failed reply (what != 0)
                        // shows nothing and leaves the grid as it was.
                        fill(hotList, (String) msg.obj);
                        rvHot.getAdapter().notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //省份列表，默认展开当前所在省份
    private void provinceList() {
        APIManagerUtils.getInstance().areaList(0, new BaseHandler.MyHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    try {
                        // On a parse failure fill throws before clearing, so provinceList keeps
                        // its old contents and no city list is loaded.
                        fill(provinceList, (String) msg.obj);
                        lvProvince.setAdapter(new SelectProvinceAdapter(baseEvent, provinceList));
                        if (provinceList.size() > 0) {
                            // The cast assumes the stored code is an Integer. selectCity stores it
                            // as an int, and the default here is 0.
                            int curProvinceCode = (int) SharePreferenceUtil.get(SelectAreaActivity.this, Constants.CUR_PROVINCE_CODE, 0);
                            // Defaults to the first province when the saved code is 0 or matches
                            // none. Example: a saved code of 330000 selects the entry whose
                            // region_id is 330000.
                            RegionBean province = provinceList.get(0);
                            for (RegionBean bean : provinceList) {
                                if (bean.region_id == curProvinceCode) {
                                    province = bean;
                                }
                            }
                            cityList(province);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    SnackbarUtil.showShorCenter(lvProvince, (String) msg.obj);
                }
            }
        });
    }

    //某省份下的城市
    private void cityList(final RegionBean province) {
        // The province id doubles as the parent id. 0 asks for top-level regions, as in
        // provinceList.
        APIManagerUtils.getInstance().areaList(province.region_id, new BaseHandler.MyHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    try {
                        fill(cityList, (String) msg.obj);
                        // Assigned only after fill succeeds, so curProvince and cityList always
                        // change together.
                        curProvince = province;
                        lvCity.setAdapter(new SelectCityAdapter(baseEvent, cityList));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    SnackbarUtil.showShorCenter(lvCity, (String) msg.obj);
                }
            }
        });
    }

    //搜索城市
    private void searchCity(final String keyword) {
        // Each call captures its own keyword, which the callback compares with the current text to
        // discard stale replies.
        APIManagerUtils.getInstance().searchCity(keyword, new BaseHandler.MyHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                //只显示当前输入内容的结果
                if (!keyword.equals(searchEt.getText().toString().trim())) {
                    return;
                }
                if (msg.what == 0) {
                    try {
                        fill(searchList, (String) msg.obj);
                        lvSearch.setAdapter(new SelectCityAdapter(baseEvent, searchList));
                        // The results replace the province, city and hot-city panel until the
                        // search text is cleared.
                        lvSearch.setVisibility(View.VISIBLE);
                        llArea.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    SnackbarUtil.showShorCenter(lvSearch, (String) msg.obj);
                }
            }
        });
    }

    //接口返回的地区列表放进 target
    private static void fill(List<RegionBean> target, String json) {
        // Gson throws on malformed JSON before target is touched. A null result clears target and
        // leaves it empty.
        List<RegionBean> list = new Gson().fromJson(json, new TypeToken<List<RegionBean>>() {
        }.getType());
        target.clear();
        if (list != null) {
            target.addAll(list);
        }
    }

    //保存选择的城市并通知刷新
    private void selectCity(String provinceName, RegionBean city) {
        // Stores the province id by zeroing the last four digits. For example, 330106 becomes
        // 330000, which provinceList later matches to expand that province.
        SharePreferenceUtil.put(this, Constants.CUR_PROVINCE_CODE, city.region_id / 10000 * 10000);
        // Zeroes the last two digits. For example, 330106 becomes 330100.
        SharePreferenceUtil.put(this, Constants.SELECT_CITY, city.region_id / 100 * 100);
        SharePreferenceUtil.put(this, Constants.CUR_CITY_CODE, city.region_id);
        SharePreferenceUtil.put(this, Constants.CUR_PROVINCE, provinceName);
        SharePreferenceUtil.put(this, Constants.CUR_CITY, city.region_name);
        // The preferences are written before the event is posted, so subscribers that read these
        // keys see the new city.
        finish();
        EventBus.getDefault().post(new ChangeCityEvent());
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
