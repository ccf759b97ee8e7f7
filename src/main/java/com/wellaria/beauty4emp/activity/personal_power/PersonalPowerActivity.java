/*
 * Fetches the employee's analysis for the previous day and draws it as an echarts radar chart
 * inside a WebView. onCreate binds the views, turns on JavaScript and sends the request. A
 * successful response goes to showPowerRadar, which turns the legend, indicator and data lists
 * into a RadarOption and serializes it with Gson. It then fills two placeholders in an HTML
 * template from the assets: one with that JSON and one with the inlined chart library, and loads
 * the page. A failed request only shows the server's message.
 */
package com.wellaria.beauty4emp.activity.personal_power;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.google.gson.GsonBuilder;
import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.common.TntNavigatorActivity;
import com.wellaria.beauty4emp.network.ResponseListener;
import com.wellaria.beauty4emp.network.bean.AnalyseData;
import com.wellaria.beauty4emp.network.bean.AnalyseIndicator;
import com.wellaria.beauty4emp.network.bean.request.EmployeeAnalyseGetRequest;
import com.wellaria.beauty4emp.network.bean.result.EmployeeAnalyseGetResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.lanbezo.echarts.Radar;
import net.lanbezo.echarts.RadarData;
import net.lanbezo.echarts.RadarIndicator;
import net.lanbezo.echarts.RadarLegend;
import net.lanbezo.echarts.RadarOption;
import net.lanbezo.echarts.RadarPolar;
import net.lanbezo.utils.DateUtil;

public class PersonalPowerActivity extends TntNavigatorActivity {
    /**
     * Filled by ButterKnife.bind in onCreate, so it is null until that call has run.
     */
    WebView mWvPersonalPower;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_power);
        // Must come before initViews, which dereferences mWvPersonalPower.
        ButterKnife.bind(this);
        initDatas();
        initViews();

        employeeAnalyseGet();
    }

    private void initDatas() {
    }

    private void initViews() {
        setTitle(R.string.personal_power_title);
        // The page built in showPowerRadar draws the chart with inlined script, so JavaScript has
        // to be on before that page loads.
        mWvPersonalPower.getSettings().setJavaScriptEnabled(true);
    }

    private void employeeAnalyseGet() {
        // The request date is the day before the current date, written as an eight-digit yyyyMMdd
        // string.
        String dataDate = DateUtil.stringFromDate(DateUtil.yestodayOfDate(new Date()), "yyyyMMdd");
        EmployeeAnalyseGetRequest request = new EmployeeAnalyseGetRequest();
        request.setDataDate(dataDate);
        mApiClient.employeeAnalyseGet(request, this, new ResponseListener<EmployeeAnalyseGetResult>() {
            @Override
            public void onSuccess(String message, EmployeeAnalyseGetResult result) {
                showPowerRadar(result);
            }

            @Override
            public void onFail(String message) {
                showMessage(message);
            }
        });
    }

    private void showPowerRadar(EmployeeAnalyseGetResult result) {
        // If any of the three lists is null, nothing is loaded and the WebView stays blank. Empty
        // lists still go on to build a chart.
        if (result.getLegend() == null || result.getIndicator() == null || result.getData() == null) {
            return;
        }
        //legend
        RadarLegend legend = new RadarLegend();
        // Places the legend vertically in the bottom-right corner; its entries are the legend
        // strings from the result as given.
        legend.setOrient("vertical");
        legend.setX("right");
        legend.setY("bottom");
        legend.setData(result.getLegend());

        //indicator
        List<RadarIndicator> radarIndicators = new ArrayList<>(result.getIndicator().size());
        // Each indicator becomes one radar axis with its name and maximum, in the order the server
        // sent them.
        for (AnalyseIndicator analyseIndicator : result.getIndicator()) {
            RadarIndicator radarIndicator = new RadarIndicator();
            radarIndicator.setText(analyseIndicator.getName());
            radarIndicator.setMax(analyseIndicator.getMax());
            radarIndicators.add(radarIndicator);
        }

        //polar
        RadarPolar polar = new RadarPolar();
        // All axes go into a single polar, wrapped in a one-element list because the option takes
        // a list.
        polar.setIndicator(radarIndicators);
        List<RadarPolar> polars = new ArrayList<>();
        polars.add(polar);

        //data
        List<RadarData> radarDatas = new ArrayList<>(result.getData().size());
        // Each data entry becomes one named value set drawn on the radar.
        for (AnalyseData analyseData : result.getData()) {
            RadarData radarData = new RadarData();
            radarData.setName(analyseData.getName());
            radarData.setValue(analyseData.getValue());
            radarDatas.add(radarData);
        }

        //series
        Radar radar = new Radar();
        radar.setType("radar");
        radar.setData(radarDatas);
        List<Radar> radars = new ArrayList<>();
        radars.add(radar);

        //option
        RadarOption radarOption = new RadarOption();
        // Turns off calculable and keeps animation on for the drawn chart.
        radarOption.setCalculable(false);
        radarOption.setAnimation(true);
        radarOption.setLegend(legend);
        radarOption.setPolar(polars);
        radarOption.setSeries(radars);

        // Only fields marked with Gson's @Expose annotation in the Radar* classes reach the JSON.
        // A field without it is silently left out of the chart option.
        String optionJson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create()
                .toJson(radarOption);
        String html = getAssetData("echarts/chart.html");
        String js = getAssetData("echarts/echarts.min.js");
        // String.replace swaps every literal occurrence of the {option} and {js} markers in the
        // template.
        html = html.replace("{option}", optionJson);
        html = html.replace("{js}", js);
        // The page is loaded from a string with no base URL, as UTF-8 HTML.
        mWvPersonalPower.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /**
     * Reads a text asset line by line and joins the lines without their terminators, so the result
     * has no line breaks. Any exception makes it return null. The stream is closed in the finally
     * block whether or not reading succeeded.
     */
    private String getAssetData(String name) {
        // 初始化文件源
        InputStream mInputStream = null;
        try {
            mInputStream = getResources().getAssets().open(name);
            // With no charset given, the reader uses the platform default, which is UTF-8 on
            // Android.
            BufferedReader mBufferedReader = new BufferedReader(new InputStreamReader(mInputStream));
            StringBuffer strBuffer = new StringBuffer();
            String line;
            while ((line = mBufferedReader.readLine()) != null) {
                strBuffer.append(line);
            }
            return strBuffer.toString();
        } catch (Exception e) {
            return null;
        } finally {
            if (mInputStream != null) {
                try {
                    mInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
