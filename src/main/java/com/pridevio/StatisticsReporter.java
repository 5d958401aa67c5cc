package com.pridevio;

import com.pridevio.sdk.base.BaseView$_CC;
import com.pridevio.sdk.bean.CurrencyDataBean;
import com.pridevio.sdk.plugins.XJStatistics;

public class StatisticsReporter {

    public static StatisticsReporter instance;
    public CurrencyHeartbeatCallback callback;

    public StatisticsReporter() {
        this.callback = new ServiceClient();
    }

    public static StatisticsReporter getInstance() {
        if (instance == null) {
            instance = new StatisticsReporter();
        }
        return instance;
    }

    public void reportRegistration(final String str, final String str1) {
        this.callback.queryCurrency(new ResultCallback() {
            @Override
            public void onSuccess() {
                BaseView$_CC.$default$onSuccess(this);
            }

            @Override
            public void onFailure(String message) {
                XJStatistics.getInstance().registered(str, str1);
            }

            @Override
            public void onCurrencyData(CurrencyDataBean bean) {
                if (bean.getIsReg() == 1) {
                    XJStatistics.getInstance().registered(str, str1);
                }
            }

        });
    }
}
