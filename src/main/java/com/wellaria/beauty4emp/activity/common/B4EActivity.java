/*
 * Base activity that keeps locally cached reference data in step with the server. For
 * MainActivity, OrderCreateVipActivity, OrderActivity and PersonalCenterActivity, onCreate calls
 * baseDataGet, which asks the server for one stamp per data set. For each of the fourteen sets
 * whose stamp needUpdateBaseData flags, it starts a separate request for the full list. Each list
 * callback stores the whole response as Gson JSON under the set's data key, and only then stores
 * the new stamp under its date key. All work goes through the inherited mApiClient and mDataModel.
 * The requests are asynchronous and may finish in any order.
 */
package com.wellaria.beauty4emp.activity.common;

import android.os.Bundle;

import com.google.gson.Gson;
import com.wellaria.beauty4emp.activity.order.create.OrderCreateVipActivity;
import com.wellaria.beauty4emp.activity.order.handle.OrderActivity;
import com.wellaria.beauty4emp.activity.personal_center.PersonalCenterActivity;
import com.wellaria.beauty4emp.data.DataModel;
import com.wellaria.beauty4emp.network.ResponseListener;
import com.wellaria.beauty4emp.network.bean.request.BaseDataGetRequest;
import com.wellaria.beauty4emp.network.bean.request.BusinessCategoryAllListRequest;
import com.wellaria.beauty4emp.network.bean.request.BusinessRoleAllListRequest;
import com.wellaria.beauty4emp.network.bean.request.CardAllListRequest;
import com.wellaria.beauty4emp.network.bean.request.CardApplyRelaAllListRequest;
import com.wellaria.beauty4emp.network.bean.request.CodeAllListRequest;
import com.wellaria.beauty4emp.network.bean.request.EmployeeAllListRequest;
import com.wellaria.beauty4emp.network.bean.request.EmployeeItemAllListRequest;
import com.wellaria.beauty4emp.network.bean.request.EmployeeRoleAllListRequest;
import com.wellaria.beauty4emp.network.bean.request.ItemAllListRequest;
import com.wellaria.beauty4emp.network.bean.request.LabelInfoAllListRequest;
import com.wellaria.beauty4emp.network.bean.request.LabelKindAllListRequest;
import com.wellaria.beauty4emp.network.bean.request.MaterialAllListRequest;
import com.wellaria.beauty4emp.network.bean.request.MdseAllListRequest;
import com.wellaria.beauty4emp.network.bean.request.PayWayAllListRequest;
import com.wellaria.beauty4emp.network.bean.result.BaseDataGetResult;
import com.wellaria.beauty4emp.network.bean.result.BusinessCategoryAllListResult;
import com.wellaria.beauty4emp.network.bean.result.BusinessRoleAllListResult;
import com.wellaria.beauty4emp.network.bean.result.CardAllListResult;
import com.wellaria.beauty4emp.network.bean.result.CardApplyRelaAllListResult;
import com.wellaria.beauty4emp.network.bean.result.CodeAllListResult;
import com.wellaria.beauty4emp.network.bean.result.EmployeeAllListResult;
import com.wellaria.beauty4emp.network.bean.result.EmployeeItemAllListResult;
import com.wellaria.beauty4emp.network.bean.result.EmployeeRoleAllListResult;
import com.wellaria.beauty4emp.network.bean.result.ItemAllListResult;
import com.wellaria.beauty4emp.network.bean.result.LabelInfoAllListResult;
import com.wellaria.beauty4emp.network.bean.result.LabelKindAllListResult;
import com.wellaria.beauty4emp.network.bean.result.MaterialAllListResult;
import com.wellaria.beauty4emp.network.bean.result.MdseAllListResult;
import com.wellaria.beauty4emp.network.bean.result.PayWayAllListResult;

/**
 * 美疗服务项目Activity的基类
 */

public class B4EActivity extends TntActivity {

    // Bundle 用于保存状态，恢复数据
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent setup runs first, before baseDataGet uses the inherited mApiClient and
        // mDataModel.
        super.onCreate(savedInstanceState);

        // 这些界面需要获取服务器配置
        if(this instanceof MainActivity || this instanceof OrderCreateVipActivity || this instanceof OrderActivity || this instanceof PersonalCenterActivity) {
            // There is no check on savedInstanceState, so the request runs on every creation of
            // these screens, including re-creation after a configuration change. Other subclasses
            // never trigger it.
            baseDataGet();
        }
    }

    //region<<<<================================= 获取服务器配置 ====================================
    protected void baseDataGet() {
        // 获取基本数据
        BaseDataGetRequest request = new BaseDataGetRequest();

        // The summary call is asynchronous. onSuccess receives one stamp string per data set, and
        // each stamp is passed to its fetch method so that it is saved only after that fetch
        // succeeds.
        mApiClient.baseDataGet(request, this, new ResponseListener<BaseDataGetResult>() {

            @Override
            public void onSuccess(String hint, BaseDataGetResult response) {
                // Each line is independent: a set is refetched only when needUpdateBaseData flags
                // its stamp against the one kept under its date key. For example, if the code and
                // item stamps both changed, two requests start here, and each writes only its own
                // two keys, whatever order they finish in.
                if(mDataModel.needUpdateBaseData(response.getCodeInfo(), DataModel.KEY_CODE_INFO_DATE)) codeAllList(response.getCodeInfo());
                if(mDataModel.needUpdateBaseData(response.getBusinessCategory(), DataModel.KEY_BUSINESS_CATEGORY_DATE)) businessCategoryAllList(response.getBusinessCategory());
                if(mDataModel.needUpdateBaseData(response.getItem(), DataModel.KEY_ITEM_DATE)) itemAllList(response.getItem());
                if(mDataModel.needUpdateBaseData(response.getMdse(), DataModel.KEY_MDSE_DATE)) mdseAllList(response.getMdse());
                if(mDataModel.needUpdateBaseData(response.getMaterial(), DataModel.KEY_MATERIAL_DATE)) materialAllList(response.getMaterial());
                if(mDataModel.needUpdateBaseData(response.getBusinessRole(), DataModel.KEY_BUSINESS_ROLE_DATE)) businessRoleAllList(response.getBusinessRole());
                if(mDataModel.needUpdateBaseData(response.getEmployeeRole(), DataModel.KEY_EMPLOYEE_ROLE_DATE)) employeeRoleAllList(response.getEmployeeRole());
                // Employee info is fetched by employeeAllList, and card apply data below by
                // cardApplyRelaAllList. These method names don't follow the getter names, so keep
                // the pairs matched when editing.
                if(mDataModel.needUpdateBaseData(response.getEmployeeInfo(), DataModel.KEY_EMPLOYEE_INFO_DATE)) employeeAllList(response.getEmployeeInfo());
                if(mDataModel.needUpdateBaseData(response.getEmployeeItem(), DataModel.KEY_EMPLOYEE_ITEM_DATE)) employeeItemAllList(response.getEmployeeItem());
                if(mDataModel.needUpdateBaseData(response.getCardInfo(), DataModel.KEY_CARD_INFO_DATE)) cardAllList(response.getCardInfo());
                if(mDataModel.needUpdateBaseData(response.getCardApply(), DataModel.KEY_CARD_APPLY_DATE)) cardApplyRelaAllList(response.getCardApply());
                if(mDataModel.needUpdateBaseData(response.getPayWay(), DataModel.KEY_PAY_WAY_DATE)) payWayAllList(response.getPayWay());
                if(mDataModel.needUpdateBaseData(response.getLabelKind(), DataModel.KEY_LABEL_KIND_DATE)) labelKindAllList(response.getLabelKind());
                // A new data set needs its own check here, a fetch method, and a data key and date
                // key pair in DataModel.
                if(mDataModel.needUpdateBaseData(response.getLabelInfo(), DataModel.KEY_LABEL_INFO_DATE)) labelInfoAllList(response.getLabelInfo());
            }

            @Override
            public void onFail(String hint) {
                // Only a failure of this summary call is shown to the user. The per-set fetches
                // below fail silently.
                showMessage(hint);
            }
        });
    }

    /**
     * codeAllList and the thirteen methods after it share one pattern. The stamp parameter is
     * final so that the anonymous callback can read it after this method has returned.
     */
    private void codeAllList(final String codeInfoDate) {
        CodeAllListRequest codeAllListRequest = new CodeAllListRequest();
        mApiClient.codeAllList(codeAllListRequest, this, new ResponseListener<CodeAllListResult>() {
            @Override
            public void onSuccess(String hint, CodeAllListResult response) {
                Gson gson = new Gson();
                // Data is saved before its stamp. If the process dies between the two writes, the
                // old stamp stays, so a new stamp is never recorded without the data it belongs
                // to.
                mDataModel.saveBaseDataStr(gson.toJson(response), DataModel.KEY_CODE_INFO);
                mDataModel.saveBaseDataDate(codeInfoDate, DataModel.KEY_CODE_INFO_DATE);
            }

            // An empty onFail leaves both the stored list and the old stamp untouched, so the next
            // baseDataGet call considers this set again.
            @Override
            public void onFail(String hint) {
            }
        });
    }

    /**
     * Business categories follow the same flow. They are stored under KEY_BUSINESS_CATEGORY, with
     * the stamp under KEY_BUSINESS_CATEGORY_DATE, the key getBusinessCategory was checked against.
     */
    private void businessCategoryAllList(final String businessCategoryDate) {
        BusinessCategoryAllListRequest request = new BusinessCategoryAllListRequest();
        mApiClient.businessCategoryAllList(request, this, new ResponseListener<BusinessCategoryAllListResult>() {
            @Override
            public void onSuccess(String hint, BusinessCategoryAllListResult response) {
                Gson gson = new Gson();
                mDataModel.saveBaseDataStr(gson.toJson(response), DataModel.KEY_BUSINESS_CATEGORY);
                mDataModel.saveBaseDataDate(businessCategoryDate, DataModel.KEY_BUSINESS_CATEGORY_DATE);
            }

            @Override
            public void onFail(String hint) {
            }
        });
    }

    /**
     * Items are cached under KEY_ITEM. The stamp key KEY_ITEM_DATE must be the same key
     * baseDataGet checks, or the saved stamp is never compared.
     */
    private void itemAllList(final String itemDate) {
        ItemAllListRequest request = new ItemAllListRequest();
        mApiClient.itemAllList(request, this, new ResponseListener<ItemAllListResult>() {
            @Override
            public void onSuccess(String hint, ItemAllListResult response) {
                Gson gson = new Gson();
                mDataModel.saveBaseDataStr(gson.toJson(response), DataModel.KEY_ITEM);
                mDataModel.saveBaseDataDate(itemDate, DataModel.KEY_ITEM_DATE);
            }

            @Override
            public void onFail(String hint) {
            }
        });
    }

    /**
     * The mdse list is cached under KEY_MDSE, with its stamp under KEY_MDSE_DATE, and is fetched
     * only when getMdse's stamp is flagged.
     */
    private void mdseAllList(final String mdseDate) {
        MdseAllListRequest request = new MdseAllListRequest();
        mApiClient.mdseAllList(request, this, new ResponseListener<MdseAllListResult>() {
            @Override
            public void onSuccess(String hint, MdseAllListResult response) {
                Gson gson = new Gson();
                mDataModel.saveBaseDataStr(gson.toJson(response), DataModel.KEY_MDSE);
                mDataModel.saveBaseDataDate(mdseDate, DataModel.KEY_MDSE_DATE);
            }

            @Override
            public void onFail(String hint) {
            }
        });
    }

    /**
     * Materials are fetched when getMaterial's stamp is flagged and stored under KEY_MATERIAL and
     * KEY_MATERIAL_DATE.
     */
    private void materialAllList(final String materialDate) {
        MaterialAllListRequest request = new MaterialAllListRequest();
        mApiClient.materialAllList(request, this, new ResponseListener<MaterialAllListResult>() {
            @Override
            public void onSuccess(String hint, MaterialAllListResult response) {
                Gson gson = new Gson();
                mDataModel.saveBaseDataStr(gson.toJson(response), DataModel.KEY_MATERIAL);
                mDataModel.saveBaseDataDate(materialDate, DataModel.KEY_MATERIAL_DATE);
            }

            @Override
            public void onFail(String hint) {
            }
        });
    }

    /**
     * Business roles are fetched for getBusinessRole's stamp and stored under KEY_BUSINESS_ROLE
     * and its date key.
     */
    private void businessRoleAllList(final String businessRoleDate) {
        BusinessRoleAllListRequest request = new BusinessRoleAllListRequest();
        mApiClient.businessRoleAllList(request, this, new ResponseListener<BusinessRoleAllListResult>() {
            @Override
            public void onSuccess(String hint, BusinessRoleAllListResult response) {
                Gson gson = new Gson();
                mDataModel.saveBaseDataStr(gson.toJson(response), DataModel.KEY_BUSINESS_ROLE);
                mDataModel.saveBaseDataDate(businessRoleDate, DataModel.KEY_BUSINESS_ROLE_DATE);
            }

            @Override
            public void onFail(String hint) {
            }
        });
    }

    /**
     * Employee roles are fetched for getEmployeeRole's stamp and stored under KEY_EMPLOYEE_ROLE
     * and its date key.
     */
    private void employeeRoleAllList(final String employeeRoleDate) {
        EmployeeRoleAllListRequest request = new EmployeeRoleAllListRequest();
        mApiClient.employeeRoleAllList(request, this, new ResponseListener<EmployeeRoleAllListResult>() {
            @Override
            public void onSuccess(String hint, EmployeeRoleAllListResult response) {
                Gson gson = new Gson();
                mDataModel.saveBaseDataStr(gson.toJson(response), DataModel.KEY_EMPLOYEE_ROLE);
                mDataModel.saveBaseDataDate(employeeRoleDate, DataModel.KEY_EMPLOYEE_ROLE_DATE);
            }

            @Override
            public void onFail(String hint) {
            }
        });
    }

    /**
     * This is fetched when getEmployeeInfo's stamp is flagged. The result is stored under
     * KEY_EMPLOYEE_INFO, not under a key named after this method.
     */
    private void employeeAllList(final String employeeInfoDate) {
        EmployeeAllListRequest request = new EmployeeAllListRequest();
        mApiClient.employeeAllList(request, this, new ResponseListener<EmployeeAllListResult>() {
            @Override
            public void onSuccess(String hint, EmployeeAllListResult response) {
                Gson gson = new Gson();
                mDataModel.saveBaseDataStr(gson.toJson(response), DataModel.KEY_EMPLOYEE_INFO);
                mDataModel.saveBaseDataDate(employeeInfoDate, DataModel.KEY_EMPLOYEE_INFO_DATE);
            }

            @Override
            public void onFail(String hint) {
            }
        });
    }

    /**
     * Employee items are fetched for getEmployeeItem's stamp and stored under KEY_EMPLOYEE_ITEM
     * and its date key.
     */
    private void employeeItemAllList(final String employeeItemDate) {
        EmployeeItemAllListRequest request = new EmployeeItemAllListRequest();
        mApiClient.employeeItemAllList(request, this, new ResponseListener<EmployeeItemAllListResult>() {
            @Override
            public void onSuccess(String hint, EmployeeItemAllListResult response) {
                Gson gson = new Gson();
                mDataModel.saveBaseDataStr(gson.toJson(response), DataModel.KEY_EMPLOYEE_ITEM);
                mDataModel.saveBaseDataDate(employeeItemDate, DataModel.KEY_EMPLOYEE_ITEM_DATE);
            }

            @Override
            public void onFail(String hint) {
            }
        });
    }

    /**
     * Card data is fetched for getCardInfo's stamp and stored under KEY_CARD_INFO and
     * KEY_CARD_INFO_DATE.
     */
    private void cardAllList(final String cardInfoDate) {
        CardAllListRequest request = new CardAllListRequest();
        mApiClient.cardAllList(request, this, new ResponseListener<CardAllListResult>() {
            @Override
            public void onSuccess(String hint, CardAllListResult response) {
                Gson gson = new Gson();
                mDataModel.saveBaseDataStr(gson.toJson(response), DataModel.KEY_CARD_INFO);
                mDataModel.saveBaseDataDate(cardInfoDate, DataModel.KEY_CARD_INFO_DATE);
            }

            @Override
            public void onFail(String hint) {
            }
        });
    }

    /**
     * This is fetched for getCardApply's stamp. The result is stored under KEY_CARD_APPLY and
     * KEY_CARD_APPLY_DATE.
     */
    private void cardApplyRelaAllList(final String cardApplyDate) {
        CardApplyRelaAllListRequest request = new CardApplyRelaAllListRequest();
        mApiClient.cardApplyRelaAllList(request, this, new ResponseListener<CardApplyRelaAllListResult>() {
            @Override
            public void onSuccess(String hint, CardApplyRelaAllListResult response) {
                Gson gson = new Gson();
                mDataModel.saveBaseDataStr(gson.toJson(response), DataModel.KEY_CARD_APPLY);
                mDataModel.saveBaseDataDate(cardApplyDate, DataModel.KEY_CARD_APPLY_DATE);
            }

            @Override
            public void onFail(String hint) {
            }
        });
    }

    /**
     * Pay ways are fetched for getPayWay's stamp and stored under KEY_PAY_WAY and its date key.
     */
    private void payWayAllList(final String payWayDate) {
        PayWayAllListRequest request = new PayWayAllListRequest();
        mApiClient.payWayAllList(request, this, new ResponseListener<PayWayAllListResult>() {
            @Override
            public void onSuccess(String hint, PayWayAllListResult response) {
                Gson gson = new Gson();
                mDataModel.saveBaseDataStr(gson.toJson(response), DataModel.KEY_PAY_WAY);
                mDataModel.saveBaseDataDate(payWayDate, DataModel.KEY_PAY_WAY_DATE);
            }

            @Override
            public void onFail(String hint) {
            }
        });
    }

    /**
     * Label kinds are fetched for getLabelKind's stamp and stored under KEY_LABEL_KIND and its
     * date key.
     */
    private void labelKindAllList(final String labelKindDate) {
        LabelKindAllListRequest request = new LabelKindAllListRequest();
        mApiClient.labelKindAllList(request, this, new ResponseListener<LabelKindAllListResult>() {
            @Override
            public void onSuccess(String hint, LabelKindAllListResult response) {
                Gson gson = new Gson();
                mDataModel.saveBaseDataStr(gson.toJson(response), DataModel.KEY_LABEL_KIND);
                mDataModel.saveBaseDataDate(labelKindDate, DataModel.KEY_LABEL_KIND_DATE);
            }

            @Override
            public void onFail(String hint) {
            }
        });
    }

    /**
     * Label info is the last of the fourteen sets. Like the others, its onFail does nothing, and
     * the stamp is written only on success.
     */
    private void labelInfoAllList(final String labelInfoDate) {
        LabelInfoAllListRequest request = new LabelInfoAllListRequest();
        mApiClient.labelInfoAllList(request, this, new ResponseListener<LabelInfoAllListResult>() {
            @Override
            public void onSuccess(String hint, LabelInfoAllListResult response) {
                Gson gson = new Gson();
                mDataModel.saveBaseDataStr(gson.toJson(response), DataModel.KEY_LABEL_INFO);
                mDataModel.saveBaseDataDate(labelInfoDate, DataModel.KEY_LABEL_INFO_DATE);
            }

            @Override
            public void onFail(String hint) {
            }
        });
    }
    //endregion================================= 获取服务器配置 ====================================>>>>

}
