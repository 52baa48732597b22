/*
 * Shows a single ListView whose content depends on which of province and city are set: first
 * provinces, then the chosen province's cities, then the chosen city's districts. choose records
 * the tapped entry for the current level, and show refills the same adapter for the next level.
 * select builds the result from the chosen names. The region list is parsed with Gson from the
 * asset text once, in initData.
 */
package com.lanravan.buildeapp.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.GetJsonDataUtil;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.bean.JsonBean;
import com.lanravan.buildeapp.bean.ServiceAddressInfo;
import com.lanravan.buildeapp.event.EventBuss;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a service area in three steps (province, city, district) from the region data in
 * province.json, posts it as a SELECT_PLACE event carrying a ServiceAddressInfo and closes.
 */
public class ServiceLocationActivity extends BaseActivity {

    /**
     * Stays an empty list when the asset yields nothing to parse, which then shows an empty
     * province list.
     */
    private List<JsonBean> provinces = new ArrayList<>();
    /** Chosen province and city; null while their level is shown. */
    private JsonBean province;
    private JsonBean.CityBean city;
    private ArrayAdapter<String> adapter;

    @Override
    public int getRootViewId() {
        return R.layout.activity_service_location;
    }

    @Override
    public void setViews() {
        ListView listView = (ListView) findViewById(R.id.service_location_list);
        adapter = new ArrayAdapter<>(this, R.layout.item_text_row, R.id.item_text);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(position);
            }
        });
    }

    @Override
    public void initData() {
        String json = new GetJsonDataUtil().getJson(this, "province.json");
        List<JsonBean> list = new Gson().fromJson(json, new TypeToken<List<JsonBean>>() {
        }.getType());
        // Gson returns null for empty text, such as the empty string returned when the asset can't
        // be read, so in that case the empty default list is kept.
        if (list != null) {
            provinces = list;
        }
        show();
    }

    /**
     * position indexes the list that show built last, which is the level below the last choice:
     * with province set and city null, position 2 means the third city of that province.
     */
    private void choose(int position) {
        if (province == null) {
            province = provinces.get(position);
        } else if (city == null) {
            city = province.getCityList().get(position);
            // A city without districts is chosen as a whole.
            if (city.getArea() == null || city.getArea().isEmpty()) {
                select("");
                return;
            }
        } else {
            select(city.getArea().get(position));
            return;
        }
        // Only reached after picking a province, or a city that has districts; show then lists the
        // next level down.
        show();
    }

    private void show() {
        adapter.clear();
        // The current level is read from which fields are null, so province must be set before
        // city.
        if (province == null) {
            setTitleTv("选择省份");
            for (JsonBean bean : provinces) {
                adapter.add(bean.getName());
            }
        } else if (city == null) {
            setTitleTv(province.getName());
            for (JsonBean.CityBean bean : province.getCityList()) {
                adapter.add(bean.getName());
            }
        } else {
            setTitleTv(city.getName());
            // Districts are plain strings, so they are added as they are rather than through
            // getName.
            adapter.addAll(city.getArea());
        }
    }

    private void select(String district) {
        ServiceAddressInfo info = new ServiceAddressInfo();
        // province and city are both set here, because choose calls select only after city has
        // been assigned.
        info.setProvice(province.getName());
        info.setCity(city.getName());
        info.setLocation(district);
        EventBuss buss = new EventBuss(EventBuss.SELECT_PLACE);
        buss.setMessage(info);
        // Posted before finish, so subscribers get the chosen place as this screen closes.
        EventBus.getDefault().post(buss);
        finish();
    }
}
