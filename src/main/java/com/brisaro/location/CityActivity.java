/*
 * Shows a searchable, letter-grouped list of cities read from a bundled JSON asset, with the
 * device's current city as an extra first row, and returns the chosen city as an activity result.
 * onCreate builds the views and the AMap location client, then loads and sorts the cities into two
 * lists: alllist keeps every city, while list is the one the adapter draws and is refilled in
 * place by search. A tap on a row ends the activity with a "city" extra, plus "zip" for rows from
 * the list. Letter buttons scroll to the first city under that letter, offset by one for the first
 * row.
 */
package com.brisaro.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class CityActivity extends Activity {



    RecyclerView recyclerview;
    EditText et_search;
    CityAdapter adapter;
    /**
     * Shared by reference with the adapter, so it must be changed in place and never reassigned,
     * or the adapter keeps drawing the old list.
     */
    List<City> list = new ArrayList<>();
    /**
     * Full sorted copy, filled once by initData, that search filters from.
     */
    List<City> alllist = new ArrayList<>();
    LinearLayoutManager manager;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        // initView must run first, because it creates the adapter that initData notifies after
        // filling the list.
        initView();
        initData();
    }

    public void initView(){
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//状态栏使用深色图标
        recyclerview = findViewById(R.id.recyclerview);
        et_search = findViewById(R.id.et_search);
        adapter = new CityAdapter(this,list);
        manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs the filter on every edit, so the list always matches the current text.
                searchCity(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });




        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {


                // -1 is the position the adapter gives its first row, the located city, which has
                // no zip to return.
                if(position==-1){
                    Intent intent = new Intent();
                    intent.putExtra("city",adapter.gps);
                    setResult(RESULT_OK, intent);
                    finish();
                }else{
                    Intent intent = new Intent();
                    // position indexes the current, possibly filtered list, which is the same list
                    // the adapter bound to that row.
                    intent.putExtra("city",list.get(position).getCity());
                    intent.putExtra("zip",list.get(position).getZip());
                    setResult(RESULT_OK, intent);
                    finish();
                }


            }
        });

        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {

                // Error code 0 is the success case; failed fixes leave the first row as it was.
                // The client keeps running, so each later fix refreshes the row.
                if (aMapLocation.getErrorCode() == 0) {
                    adapter.setGps(aMapLocation.getCity());
                }
            }
        };
        //设置定位回调监听
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        //声明AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 地址信息回传
        mLocationOption.setNeedAddress(true);
        mLocationClient.setLocationOption(mLocationOption);
        //开始定位
        mLocationClient.startLocation();

        //new一次直接获取最后一次定位结果
        AMapLocation location = mLocationClient.getLastKnownLocation();
        // May be null when no earlier fix is cached; the first row then stays empty until the
        // listener fires.
        if(location!=null){
        adapter.setGps(location.getCity());

        }
}




    public void initData(){

        try {
            // On a read error readAssetsTxt returns a plain message instead of JSON, so this
            // constructor throws JSONException, caught below, and the list stays empty.
            JSONArray jsonArray = new JSONArray(readAssetsTxt(this,"prov-city"));


            for (int i=0;i<jsonArray.length();i++){

                // Each entry needs "pinyin", "name" and "zip"; the group letter is the upper-cased
                // first character of pinyin, e.g. "beijing" gives "B".
                City city = new City(jsonArray.getJSONObject(i).getString("pinyin").substring(0,1).toUpperCase(),jsonArray.getJSONObject(i).getString("name"),jsonArray.getJSONObject(i).getString("zip"));
                list.add(city);
            }

            // Collections.sort is stable, so cities sharing a letter keep their file order; only
            // the letter is compared.
            Collections.sort(list, new SortByLetter());
            // Copied after sorting so that clearing the search restores the same order.
            alllist.addAll(list);
            adapter.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public void goback(View v){
        finish();
    }

    /**
     * Maps the tapped button's id to a letter, then scans list for the first city under that
     * letter.
     */
    public void onClickLetter(View v){
        String letter = "";
        int index = 0;
        if (v.getId() == R.id.btn_a) {
            letter = "A";
        } else if (v.getId() == R.id.btn_b) {
            letter = "B";
        } else if (v.getId() == R.id.btn_c) {
            letter = "C";
        } else if (v.getId() == R.id.btn_d) {
            letter = "D";
        } else if (v.getId() == R.id.btn_e) {
            letter = "E";
        } else if (v.getId() == R.id.btn_f) {
            letter = "F";
        } else if (v.getId() == R.id.btn_g) {
            letter = "G";
        } else if (v.getId() == R.id.btn_h) {
            letter = "H";
        } else if (v.getId() == R.id.btn_j) {
            letter = "J";
        } else if (v.getId() == R.id.btn_k) {
            letter = "K";
        } else if (v.getId() == R.id.btn_l) {
            letter = "L";
        } else if (v.getId() == R.id.btn_m) {
            letter = "M";
        } else if (v.getId() == R.id.btn_n) {
            letter = "N";
        } else if (v.getId() == R.id.btn_p) {
            letter = "P";
        } else if (v.getId() == R.id.btn_q) {
            letter = "Q";
        } else if (v.getId() == R.id.btn_r) {
            letter = "R";
        } else if (v.getId() == R.id.btn_s) {
            letter = "S";
        } else if (v.getId() == R.id.btn_t) {
            letter = "T";
        } else if (v.getId() == R.id.btn_w) {
            letter = "W";
        } else if (v.getId() == R.id.btn_x) {
            letter = "X";
        } else if (v.getId() == R.id.btn_y) {
            letter = "Y";
        } else if (v.getId() == R.id.btn_z) {
            letter = "Z";
        }
        // If no city has the letter, or the id matched no button and left the letter empty, pos
        // stays 0 and the view goes to the first city.
        int pos = 0;
        for(int i=0;i<list.size();i++){
            if(list.get(i).getLetter().equals(letter)){
                pos = i;
                break;
            }
        }
        MoveToPosition(manager,recyclerview,pos);
    }

    //读取assets 目录下的文件
    public  String readAssetsTxt(Context context, String fileName){
        // Reads fileName plus ".json" from assets as UTF-8 in one read sized by available(); on
        // IOException it logs and returns a fixed message that is not JSON.
        try {
            //Return an AssetManager instance for your application's package
            InputStream is = context.getAssets().open(fileName+".json");
            int size = is.available();
            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // Convert the buffer into a string.
            return new String(buffer, "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "读取错误，请检查文件名";
        }
    }



    /**
     * Orders cities by their letter string alone.
     */
    static class SortByLetter implements Comparator<City> {

        @Override
        public int compare(City c1, City c2){
            return  c1.getLetter().compareTo(c2.getLetter());

        }
    }

    /**
     * An empty query restores every city; any other query keeps cities whose name contains it as a
     * case-sensitive substring, still in sorted order. Both branches refill list in place and then
     * redraw.
     */
    public void searchCity(String city){
        if(city.equals("")){
            list.clear();
            list.addAll(alllist);
            adapter.notifyDataSetChanged();
        }else{
            list.clear();
            for(int i=0;i<alllist.size();i++){
                if(alllist.get(i).getCity().indexOf(city)!=-1){
                    list.add(alllist.get(i));
                }
            }
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * n is an index in list, and +1 skips the adapter's first row, so n = 0 targets adapter
     * position 1. scrollToPositionWithOffset with offset 0 puts that row at the top rather than
     * merely in view.
     */
    public static void MoveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
        mRecyclerView.scrollToPosition(n+1);
        manager.scrollToPositionWithOffset(n+1, 0);
    }




    /**
     * Built in initView and kept for the activity's life so that onDestroy can release it.
     */
    public AMapLocationClient mLocationClient = null;

    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    //声明定位回调监听器
    public AMapLocationListener mLocationListener;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁定位客户端
        mLocationClient.onDestroy();
    }

}
