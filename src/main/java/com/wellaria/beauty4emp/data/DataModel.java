/*
 * Holds the app's shared state in one instance: a login token and an account string, the current
 * employee and brand kept only in memory, and reference lists stored as JSON strings in a private
 * SharedPreferences file. initialize must run once with a Context before getInstance is called.
 * Callers store each list's JSON with saveBaseDataStr and its version stamp with saveBaseDataDate,
 * and call needUpdateBaseData to decide whether to refresh a list. The lookup methods re-read and
 * parse that JSON with Gson on every call, then join the lists by id, comparing ids without regard
 * to case.
 */
package com.wellaria.beauty4emp.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wellaria.beauty4emp.network.bean.BrandInfo;
import com.wellaria.beauty4emp.network.bean.BusinessCategory;
import com.wellaria.beauty4emp.network.bean.BusinessRole;
import com.wellaria.beauty4emp.network.bean.Card;
import com.wellaria.beauty4emp.network.bean.CardApplyRela;
import com.wellaria.beauty4emp.network.bean.Code;
import com.wellaria.beauty4emp.network.bean.Employee;
import com.wellaria.beauty4emp.network.bean.EmployeeInfo;
import com.wellaria.beauty4emp.network.bean.EmployeeItem;
import com.wellaria.beauty4emp.network.bean.EmployeeRole;
import com.wellaria.beauty4emp.network.bean.Item;
import com.wellaria.beauty4emp.network.bean.LabelInfo;
import com.wellaria.beauty4emp.network.bean.LabelKind;
import com.wellaria.beauty4emp.network.bean.Material;
import com.wellaria.beauty4emp.network.bean.Mdse;
import com.wellaria.beauty4emp.network.bean.OrderPostSche;
import com.wellaria.beauty4emp.network.bean.OrderSchedule;
import com.wellaria.beauty4emp.network.bean.PayWay;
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
import com.wellaria.beauty4emp.ossali.OssClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DataModel {

    /**
     * Set once by initialize and never replaced, so a later initialize call with another Context
     * keeps the first instance.
     */
    private static DataModel mInstance;

    private Context mContext;
    private SharedPreferences mPreferences;
    private final String SHARE_PREFERENCES_NAME = "Beauty4Emp";
    private final String KEY_TOKEN = "token";
    private final String KEY_ACCOUNT = "account";
    /**
     * Boolean flag read by getPermissionInit, which returns false when it was never saved.
     */
    public static final String KEY_PERMISSION_INIT = "permissionInitDone";
    /**
     * Each data key below pairs with a matching *_DATE key: the data key holds the JSON of one
     * *AllListResult, and the date key holds the stamp that needUpdateBaseData compares.
     */
    public static final String KEY_CODE_INFO = "codeInfo";
    public static final String KEY_CODE_INFO_DATE = "codeInfoDate";
    public static final String KEY_BUSINESS_ROLE = "businessRole";
    public static final String KEY_BUSINESS_ROLE_DATE = "businessRoleDate";
    public static final String KEY_EMPLOYEE_ROLE = "employeeRole";
    public static final String KEY_EMPLOYEE_ROLE_DATE = "employeeRoleDate";
    public static final String KEY_EMPLOYEE_INFO = "employeeInfo";
    public static final String KEY_EMPLOYEE_INFO_DATE = "employeeInfoDate";
    public static final String KEY_EMPLOYEE_ITEM = "employeeItem";
    public static final String KEY_EMPLOYEE_ITEM_DATE = "employeeItemDate";
    public static final String KEY_BUSINESS_CATEGORY = "businessCategory";
    public static final String KEY_BUSINESS_CATEGORY_DATE = "businessCategoryDate";
    public static final String KEY_ITEM = "item";
    public static final String KEY_ITEM_DATE = "itemDate";
    public static final String KEY_MDSE = "mdse";
    public static final String KEY_MDSE_DATE = "mdseDate";
    public static final String KEY_MATERIAL = "material";
    public static final String KEY_MATERIAL_DATE = "materialDate";
    public static final String KEY_CARD_INFO = "cardInfo";
    public static final String KEY_CARD_INFO_DATE = "cardInfoDate";
    public static final String KEY_CARD_APPLY = "cardApply";
    public static final String KEY_CARD_APPLY_DATE = "cardApplyDate";
    public static final String KEY_PAY_WAY = "payWay";
    public static final String KEY_PAY_WAY_DATE = "payWayDate";
    public static final String KEY_LABEL_KIND = "labelKind";
    public static final String KEY_LABEL_KIND_DATE = "labelKindDate";
    public static final String KEY_LABEL_INFO = "labelInfo";
    public static final String KEY_LABEL_INFO_DATE = "labelInfoDate";

    /**
     * Code kind ids matched against Code.getCodeKindId, without regard to case, by getCodeName and
     * getCodesByKindId.
     */
    public static final String CODE_KIND_VIP_TYPE = "VIP_TYPE";
    public static final String CODE_KIND_ORDER_STATE = "ORDER_STATE";
    public static final String CODE_KIND_ORDER_SOURCE = "ORDER_SOURCE";
    public static final String CODE_KIND_PERFORMANCE_TYPE = "PERFORMANCE_TYPE";
    public static final String CODE_KIND_SEX = "SEX";

    /**
     * Held in memory only: both are null until set and are lost when the process ends, unlike the
     * token and account.
     */
    private EmployeeInfo mEmployeeInfo;
    private BrandInfo mBrandInfo;

    /**
     * Must run before any getInstance call, and does nothing once an instance exists.
     */
    public static void initialize(Context context) {
        if (mInstance == null) {
            mInstance = new DataModel(context);
        }
    }

    /**
     * Throws AssertionError rather than returning null when initialize has not run.
     */
    public static DataModel getInstance() {
        if (mInstance == null) {
            throw new AssertionError("api service must init first!");
        }
        return mInstance;
    }

    private DataModel(Context context) {
        this.mContext = context;
        // The preferences file is named by the literal text, not by the field's value
        mPreferences = mContext.getSharedPreferences("SHARE_PREFERENCES_NAME", Context.MODE_PRIVATE);
    }

    /* *************************************************
    * Token
     * ************************************************/

    public void saveToken(String token) {
        // The cache is updated along with the stored value, so getToken returns the new token
        // without a read; commit writes synchronously, and its boolean result is ignored.
        mToken = token;
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_TOKEN, token);
        editor.commit();
    }

    public void clearToken() {
        // Nulling the cache makes the next getToken read the store again, which then yields the
        // empty default.
        mToken = null;
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.remove(KEY_TOKEN);
        editor.commit();
    }

    /**
     * In-memory copy of the stored token; null or empty means it has not been loaded yet.
     */
    private String mToken;
    public String getToken() {
        // An empty cached token also forces a reread, so a stored empty string is read again on
        // every call.
        if (!TextUtils.isEmpty(mToken)) {
            return mToken;
        }
        // Falls back to an empty string, never null, when no token has been saved.
        mToken = mPreferences.getString(KEY_TOKEN, "");
        return mToken;
    }

    /* *************************************************
    * Account
     * ************************************************/

    public void saveAccount(String account) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_ACCOUNT, account);
        editor.commit();
    }

    public String getAccount() {
        // Not cached: each call reads the store and returns an empty string if nothing was saved.
        return mPreferences.getString(KEY_ACCOUNT, "");
    }

    /* *************************************************
    * Employee, Brand
     * ************************************************/

    public EmployeeInfo getEmployeeInfo() {
        return mEmployeeInfo;
    }

    public void setEmployeeInfo(EmployeeInfo employeeInfo) {
        mEmployeeInfo = employeeInfo;
    }

    public BrandInfo getBrandInfo() {
        return mBrandInfo;
    }

    public void setBrandInfo(BrandInfo brandInfo) {
        mBrandInfo = brandInfo;
    }

    /* *************************************************
    * Others
     * ************************************************/

    public void savePermissionInit(Boolean permissionInit) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putBoolean(KEY_PERMISSION_INIT, permissionInit);
        editor.commit();
    }

    public Boolean getPermissionInit() {
        return mPreferences.getBoolean(KEY_PERMISSION_INIT, false);
    }

    /**
     * Returns true when the list behind this date key needs refreshing. If nothing is stored under
     * key, the result is always true. Otherwise a null dateStr gives false, and a non-null one
     * gives true only when it differs from the stored stamp ignoring case. Example: with stored
     * 'A1', dateStr 'a1' gives false and 'B2' gives true.
     */
    public boolean needUpdateBaseData(String dateStr, String key) {
        String dataDate = mPreferences.getString(key, null);
        if (dataDate == null) {
            return true;
        } else {
            if (dateStr != null) {
                if(!dataDate.equalsIgnoreCase(dateStr)){
                    return true;
                }
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Pass a *_DATE key; the stamp saved here is what needUpdateBaseData compares on the next
     * check.
     */
    public void saveBaseDataDate(String dateStr, String key) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(key, dateStr);
        editor.commit();
    }

    /**
     * Pass a data key such as KEY_ITEM. The JSON must match the *AllListResult type that the
     * matching getAll method parses, or that getter throws Gson's parse exception.
     */
    public void saveBaseDataStr(String json, String key) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(key, json);
        editor.commit();
    }

    /**
     * Like every getAll method below, this returns null when the key was never saved or when Gson
     * parses the stored text to null, as it does for an empty string. Each call builds fresh
     * objects, so a caller can change the result without touching the stored JSON or another
     * caller's list.
     */
    public List<Code> getAllCodes() {
        String dataStr = mPreferences.getString(KEY_CODE_INFO, null);
        if (dataStr == null) {
            return null;
        }
        Gson gson = new Gson();
        CodeAllListResult allListResult = gson.fromJson(dataStr, new TypeToken<CodeAllListResult>(){}.getType());
        if (allListResult == null)
            return null;
        return allListResult.getList();
    }

    public List<BusinessRole> getAllBusinessRoles() {
        String dataStr = mPreferences.getString(KEY_BUSINESS_ROLE, null);
        if (dataStr == null) {
            return null;
        }
        Gson gson = new Gson();
        BusinessRoleAllListResult allListResult = gson.fromJson(dataStr, new TypeToken<BusinessRoleAllListResult>(){}.getType());
        if (allListResult == null)
            return null;
        return allListResult.getList();
    }

    public List<EmployeeRole> getAllEmployeeRoles() {
        String dataStr = mPreferences.getString(KEY_EMPLOYEE_ROLE, null);
        if (dataStr == null) {
            return null;
        }
        Gson gson = new Gson();
        EmployeeRoleAllListResult allListResult = gson.fromJson(dataStr, new TypeToken<EmployeeRoleAllListResult>(){}.getType());
        if (allListResult == null)
            return null;
        return allListResult.getList();
    }

    public List<Employee> getAllEmployees() {
        String dataStr = mPreferences.getString(KEY_EMPLOYEE_INFO, null);
        if (dataStr == null) {
            return null;
        }
        Gson gson = new Gson();
        EmployeeAllListResult allListResult = gson.fromJson(dataStr, new TypeToken<EmployeeAllListResult>(){}.getType());
        if (allListResult == null)
            return null;
        return allListResult.getList();
    }

    public List<EmployeeItem> getAllEmployeeItems() {
        String dataStr = mPreferences.getString(KEY_EMPLOYEE_ITEM, null);
        if (dataStr == null) {
            return null;
        }
        Gson gson = new Gson();
        EmployeeItemAllListResult allListResult = gson.fromJson(dataStr, new TypeToken<EmployeeItemAllListResult>(){}.getType());
        if (allListResult == null)
            return null;
        return allListResult.getList();
    }

    public List<BusinessCategory> getAllBusinessCategories() {
        String dataStr = mPreferences.getString(KEY_BUSINESS_CATEGORY, null);
        if (dataStr == null) {
            return null;
        }
        Gson gson = new Gson();
        BusinessCategoryAllListResult allListResult = gson.fromJson(dataStr, new TypeToken<BusinessCategoryAllListResult>(){}.getType());
        if (allListResult == null)
            return null;
        return allListResult.getList();
    }

    public List<Item> getAllItems() {
        String dataStr = mPreferences.getString(KEY_ITEM, null);
        if (dataStr == null) {
            return null;
        }
        Gson gson = new Gson();
        ItemAllListResult allListResult = gson.fromJson(dataStr, new TypeToken<ItemAllListResult>(){}.getType());
        if (allListResult == null)
            return null;
        return allListResult.getList();
    }

    public List<Mdse> getAllMdses() {
        String dataStr = mPreferences.getString(KEY_MDSE, null);
        if (dataStr == null) {
            return null;
        }
        Gson gson = new Gson();
        MdseAllListResult allListResult = gson.fromJson(dataStr, new TypeToken<MdseAllListResult>(){}.getType());
        if (allListResult == null)
            return null;
        return allListResult.getList();
    }

    public List<Material> getAllMaterials() {
        String dataStr = mPreferences.getString(KEY_MATERIAL, null);
        if (dataStr == null) {
            return null;
        }
        Gson gson = new Gson();
        MaterialAllListResult allListResult = gson.fromJson(dataStr, new TypeToken<MaterialAllListResult>(){}.getType());
        if (allListResult == null)
            return null;
        return allListResult.getList();
    }

    public List<Card> getAllCards() {
        String dataStr = mPreferences.getString(KEY_CARD_INFO, null);
        if (dataStr == null) {
            return null;
        }
        Gson gson = new Gson();
        CardAllListResult allListResult = gson.fromJson(dataStr, new TypeToken<CardAllListResult>(){}.getType());
        if (allListResult == null)
            return null;
        return allListResult.getList();
    }

    public List<CardApplyRela> getAllCardApplyRelas() {
        String dataStr = mPreferences.getString(KEY_CARD_APPLY, null);
        if (dataStr == null) {
            return null;
        }
        Gson gson = new Gson();
        CardApplyRelaAllListResult allListResult = gson.fromJson(dataStr, new TypeToken<CardApplyRelaAllListResult>(){}.getType());
        if (allListResult == null)
            return null;
        return allListResult.getList();
    }

    public List<PayWay> getAllPayWays() {
        String dataStr = mPreferences.getString(KEY_PAY_WAY, null);
        if (dataStr == null) {
            return null;
        }
        Gson gson = new Gson();
        PayWayAllListResult allListResult = gson.fromJson(dataStr, new TypeToken<PayWayAllListResult>(){}.getType());
        if (allListResult == null)
            return null;
        return allListResult.getList();
    }

    public List<LabelKind> getAllLabelKinds() {
        String dataStr = mPreferences.getString(KEY_LABEL_KIND, null);
        if (dataStr == null) {
            return null;
        }
        Gson gson = new Gson();
        LabelKindAllListResult allListResult = gson.fromJson(dataStr, new TypeToken<LabelKindAllListResult>(){}.getType());
        if (allListResult == null)
            return null;
        return allListResult.getList();
    }

    public List<LabelInfo> getAllLabelInfos() {
        String dataStr = mPreferences.getString(KEY_LABEL_INFO, null);
        if (dataStr == null) {
            return null;
        }
        Gson gson = new Gson();
        LabelInfoAllListResult allListResult = gson.fromJson(dataStr, new TypeToken<LabelInfoAllListResult>(){}.getType());
        if (allListResult == null)
            return null;
        return allListResult.getList();
    }

    /**
     * Returns the name of the first code whose kind id and value both match ignoring case. Returns
     * null when no codes are stored or none match. Example: getCodeName(CODE_KIND_SEX, v) scans
     * all codes for kind 'SEX' and value v.
     */
    public String getCodeName(String codeKindId, String codeValue) {
        List<Code> codes = getAllCodes();
        if (codes == null) {
            return null;
        }
        for (Code code : codes) {
            // Each stored Code needs a non-null kind id and value, since the comparison is called
            // on them.
            if (code.getCodeKindId().equalsIgnoreCase(codeKindId)
                    && code.getCodeValue().equalsIgnoreCase(codeValue)) {
                return code.getName();
            }
        }
        return null;
    }

    /**
     * Runs all employees through isOfficer and clears the selection flag of each one kept. Returns
     * null only when no employee list is stored, and an empty list when none qualify.
     */
    public List<Employee> getOfficers() {
        List<Employee> employees = getAllEmployees();
        if (employees == null) {
            return null;
        }
        List<Employee> resultList = new ArrayList<>();
        for (Employee employee : employees) {
            if (isOfficer(employee)) {
                employee.setSelected(false);
                resultList.add(employee);
            }
        }
        return resultList;
    }

    private boolean isOfficer(Employee employee) {
        // The role list is parsed anew on each call, so getOfficers parses it once per employee.
        List<EmployeeRole> employeeRoles = getAllEmployeeRoles();
        if (employeeRoles == null) {
            return false;
        }
        // Only the first role whose id matches the employee's role id decides: a show state of 'Y'
        // (any case) makes the employee an officer, and no matching role gives false.
        for (EmployeeRole role : employeeRoles) {
            if (role.getThisId().equalsIgnoreCase(employee.getRoleId())) {
                if (role.getShowState().equalsIgnoreCase("Y"))
                    return true;
                else
                    return false;
            }
        }
        return false;
    }

    /**
     * Builds one employee's category tree. Each assigned item becomes an Item carrying the
     * employee-specific price, and each distinct category of those items gets its items sorted by
     * Item's natural ordering. Categories keep the order in which their first item appears.
     * Returns null only when employee items are not stored; items with an unknown id are dropped,
     * and items whose category is unknown appear in no category.
     */
    public List<BusinessCategory> getCategoriesWithItemsByEmployeeId(String employeeId) {
        List<EmployeeItem> employeeItems = getEmployeeItemsByEmployeeId(employeeId);
        if (employeeItems == null) {
            return null;
        }
        List<BusinessCategory> tempCategories = new ArrayList<>();
        List<Item> items = new ArrayList<>();
        for (EmployeeItem employeeItem : employeeItems) {
            // Each lookup parses the whole item list again and gives a fresh Item, so setting the
            // price here changes neither the stored data nor other results.
            Item item = getItemById(employeeItem.getItemId());
            if (item == null) continue;
            item.setSelected(false);
            item.setPrice(employeeItem.getPrice());
            items.add(item);
            BusinessCategory category = getBusinessCategoryById(item.getCategoryId());
            // Each lookup returns a new category object, so duplicates are caught by id; an item
            // from an already-added category is still added to items above.
            if (category == null || categoriesHasContainId(tempCategories, category.getThisId())) {
                continue;
            }
            category.setSelected(false);
            tempCategories.add(category);
        }
        // Second pass: an item is placed in every category whose id matches its category id
        // ignoring case.
        for (BusinessCategory category : tempCategories) {
            List<Item> cItems = new ArrayList<>();
            for (Item item : items) {
                if (item.getCategoryId().equalsIgnoreCase(category.getThisId())) {
                    cItems.add(item);
                }
            }
            Collections.sort(cItems);
            category.setItems(cItems);
        }
        return tempCategories;
    }

    /**
     * Returns null when the employee-item list is not stored; otherwise returns the entries whose
     * employee id matches ignoring case, possibly none.
     */
    private List<EmployeeItem> getEmployeeItemsByEmployeeId(String employeeId) {
        List<EmployeeItem> allItems = getAllEmployeeItems();
        if (allItems == null) {
            return null;
        }
        List<EmployeeItem> employeeItems  = new ArrayList<>();
        for (EmployeeItem employeeItem : allItems) {
            if (employeeItem.getEmployeeId().equalsIgnoreCase(employeeId)) {
                employeeItems.add(employeeItem);
            }
        }
        return employeeItems;
    }

    private Item getItemById(String itemId) {
        List<Item> items = getAllItems();
        if (items == null) {
            return null;
        }
        for (Item item : items) {
            if (item.getThisId().equalsIgnoreCase(itemId)) {
                return item;
            }
        }
        return null;
    }

    private BusinessCategory getBusinessCategoryById(String categoryId) {
        List<BusinessCategory> businessCategories = getAllBusinessCategories();
        if (businessCategories == null) {
            return null;
        }
        for (BusinessCategory category : businessCategories) {
            if (category.getThisId().equalsIgnoreCase(categoryId)) {
                return category;
            }
        }
        return null;
    }

    /**
     * Compares ids ignoring case, the same way categories are looked up elsewhere.
     */
    private boolean categoriesHasContainId(List<BusinessCategory> categories, String categoryId) {
        for (BusinessCategory category : categories) {
            if (category.getThisId().equalsIgnoreCase(categoryId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the "MDSE" category type. Each category gets its own sorted merchandise list, and its
     * selection is cleared. Null when no categories are stored.
     */
    public List<BusinessCategory> getCategoriesWithMdses() {
        List<BusinessCategory> categories = getCategoriesByType("MDSE");
        if (categories == null) return null;
        for (BusinessCategory category : categories) {
            // getMdsesByCategoryId parses the merchandise list again for each category; when that
            // list is not stored, each category gets null rather than an empty list.
            category.setMdses(getMdsesByCategoryId(category.getThisId()));
            category.setSelected(false);
        }
        return categories;
    }

    /**
     * Uses the "MATERIAL" category type. Each category gets its materials in stored order, and its
     * selection is cleared. Null when no categories are stored.
     */
    public List<BusinessCategory> getCategoriesWithMaterials() {
        List<BusinessCategory> categories = getCategoriesByType("MATERIAL");
        if (categories == null) return null;
        for (BusinessCategory category : categories) {
            // Materials with a null category id are skipped rather than compared; each category
            // gets null when the material list is not stored.
            category.setMaterials(getMaterialsByCategoryId(category.getThisId()));
            category.setSelected(false);
        }
        return categories;
    }

    /**
     * Matches the type ignoring case. Returns null when no categories are stored; otherwise
     * returns a possibly empty list in stored order.
     */
    public List<BusinessCategory> getCategoriesByType(String type) {
        List<BusinessCategory> categories = getAllBusinessCategories();
        if (categories == null) {
            return null;
        }
        List<BusinessCategory> resultList = new ArrayList<>();
        for (BusinessCategory category : categories) {
            if (category.getType().equalsIgnoreCase(type)) {
                resultList.add(category);
            }
        }
        return resultList;
    }

    private List<Mdse> getMdsesByCategoryId(String categoryId) {
        List<Mdse> mdses = getAllMdses();
        if (mdses == null) {
            return null;
        }
        List<Mdse> categoryMdses = new ArrayList<>();
        for (Mdse mdse : mdses) {
            if (mdse.getCategoryId().equalsIgnoreCase(categoryId)) {
                categoryMdses.add(mdse);
            }
        }
        // Sorted by Mdse's natural ordering, whereas materials keep their stored order.
        Collections.sort(categoryMdses);
        return categoryMdses;
    }

    private List<Material> getMaterialsByCategoryId(String categoryId) {
        List<Material> materials = getAllMaterials();
        if (materials == null) {
            return null;
        }
        List<Material> categoryMaterials = new ArrayList<>();
        for (Material material : materials) {
            if (material.getCategoryId() != null
                    && material.getCategoryId().equalsIgnoreCase(categoryId)) {
                categoryMaterials.add(material);
            }
        }
        return categoryMaterials;
    }

    /**
     * Turns each business role whose business type and object id both match ignoring case into a
     * new OrderPostSche. The role's own id becomes roleRelaId, and its role id, name, range and
     * officer and only flags are copied. Returns null only when no roles are stored.
     */
    public List<OrderPostSche> getOrderPostSches(String businessType, String objectId) {
        List<BusinessRole> businessRoles = getAllBusinessRoles();
        if (businessRoles == null) {
            return null;
        }
        List<OrderPostSche> orderPostSches = new ArrayList<>();
        for (BusinessRole businessRole : businessRoles) {
            if (businessRole.getBusinessType().equalsIgnoreCase(businessType)
                    && businessRole.getObjectId().equalsIgnoreCase(objectId)) {
                OrderPostSche orderPostSche = new OrderPostSche();
                orderPostSche.setRoleRelaId(businessRole.getThisId());
                orderPostSche.setRoleId(businessRole.getBusinessRoleId());
                orderPostSche.setRoleName(businessRole.getBusinessRoleName());
                orderPostSche.setRoleRange(businessRole.getRoleRange());
                orderPostSche.setOfficer(businessRole.isOfficerBoolean());
                orderPostSche.setOnly(businessRole.isOnlyBoolean());
                orderPostSches.add(orderPostSche);
            }
        }
        return orderPostSches;
    }

    /**
     * Fills orderSchedule's role fields in place from the role whose id equals its roleRelaId;
     * nothing changes when no roles are stored or no id matches.
     */
    public void completeOrderSchedule(OrderSchedule orderSchedule) {
        List<BusinessRole> businessRoles = getAllBusinessRoles();
        if (businessRoles == null) {
            return;
        }
        for (BusinessRole businessRole : businessRoles) {
            if (businessRole.getThisId().equalsIgnoreCase(orderSchedule.getRoleRelaId())) {
                orderSchedule.setRoleName(businessRole.getBusinessRoleName());
                orderSchedule.setRoleRange(businessRole.getRoleRange());
                orderSchedule.setOfficer(businessRole.isOfficerBoolean());
                orderSchedule.setOnly(businessRole.isOnlyBoolean());
                // alreadyOnly is true only for a role marked only whose schedule has no employee
                // ids yet. For example, only=true with employeeIds '' gives true, and with 'E1'
                // gives false.
                if (TextUtils.isEmpty(orderSchedule.getEmployeeIds())
                        && orderSchedule.isOnly()) {
                    orderSchedule.setAlreadyOnly(true);
                } else {
                    orderSchedule.setAlreadyOnly(false);
                }
                break;
            }
        }
    }

    /**
     * A null or empty roleRange returns the whole stored list unfiltered.
     */
    public List<Employee> getEmployeesInRoleRange(String roleRange) {
        List<Employee> employees = getAllEmployees();
        if (employees == null) {
            return null;
        }
        if (TextUtils.isEmpty(roleRange)) {
            return employees;
        }
        List<Employee> resultList = new ArrayList<>();
        for (Employee employee : employees) {
            // A case-sensitive substring test: an employee is kept when its role id appears
            // anywhere in roleRange.
            if (roleRange.contains(employee.getRoleId())) {
                resultList.add(employee);
            }
        }
        return resultList;
    }

    /**
     * With include true, the stored list is returned as it is, possibly null. Otherwise pay ways
     * whose code is 'MD' or 'YE' (any case) are removed.
     */
    public List<PayWay> getPayWays(boolean include) {
        List<PayWay> payWays = getAllPayWays();
        if (include) {
            return payWays;
        }
        if (payWays == null) {
            return null;
        }
        List<PayWay> resultList = new ArrayList<>();
        for (PayWay payWay : payWays) {
            if (!payWay.getPayWay().equalsIgnoreCase("MD")
                    && !payWay.getPayWay().equalsIgnoreCase("YE")) {
                resultList.add(payWay);
            }
        }
        return resultList;
    }

    /**
     * The first item whose id matches ignoring case decides; returns null when items are not
     * stored or nothing matches.
     */
    public String getCategoryIdByItemId(String itemId) {
        List<Item> items = getAllItems();
        if (items == null) {
            return null;
        }
        for (Item item : items) {
            if (item.getThisId().equalsIgnoreCase(itemId)) {
                return item.getCategoryId();
            }
        }
        return null;
    }

    /**
     * Same lookup as getCategoryIdByItemId, but over the merchandise list.
     */
    public String getCategoryIdByMdseId(String mdseId) {
        List<Mdse> mdses = getAllMdses();
        if (mdses == null) {
            return null;
        }
        for (Mdse mdse : mdses) {
            if (mdse.getThisId().equalsIgnoreCase(mdseId)) {
                return mdse.getCategoryId();
            }
        }
        return null;
    }

    /**
     * Keeps label kinds whose target string contains the given target, and only those with at
     * least one label; each kind kept carries its labels. The label list is parsed again for each
     * matching kind.
     */
    public List<LabelKind> getLabelKindWithLabelsByTarget(String target) {
        List<LabelKind> labelKinds = getAllLabelKinds();
        if (labelKinds == null) {
            return null;
        }
        List<LabelKind> resultList = new ArrayList<>();
        for (LabelKind labelKind : labelKinds) {
            // A case-sensitive substring test, so a target that is part of a longer kind target
            // still matches.
            if (labelKind.getTarget().contains(target)) {
                List<LabelInfo> labelInfos = getLabelInfosByLabelKindId(labelKind.getThisId());
                if (labelInfos != null && labelInfos.size() > 0) {
                    labelKind.setLabelInfos(labelInfos);
                    resultList.add(labelKind);
                }
            }
        }
        return resultList;
    }

    private List<LabelInfo> getLabelInfosByLabelKindId(String labelKindId) {
        List<LabelInfo> labelInfos = getAllLabelInfos();
        if (labelInfos == null) {
            return null;
        }
        List<LabelInfo> resultList = new ArrayList<>();
        for (LabelInfo labelInfo : labelInfos) {
            if (labelInfo.getLabelKindId().equalsIgnoreCase(labelKindId)) {
                resultList.add(labelInfo);
            }
        }
        return resultList;
    }

    /**
     * Returns an empty list when codes are stored but none have this kind.
     */
    public List<Code> getCodesByKindId(String codeKindId) {
        List<Code> codes = getAllCodes();
        if (codes == null) {
            return null;
        }
        List<Code> resultList = new ArrayList<>();
        for (Code code : codes) {
            if (code.getCodeKindId().equalsIgnoreCase(codeKindId)) {
                resultList.add(code);
            }
        }
        return resultList;
    }

    /**
     * Returns a freshly parsed Employee, so changes to it are not stored.
     */
    public Employee getEmployeeById(String employeeId) {
        List<Employee> employees = getAllEmployees();
        if (employees == null) {
            return null;
        }
        for (Employee employee : employees) {
            if (employee.getThisId().equalsIgnoreCase(employeeId)) {
                return employee;
            }
        }
        return null;
    }

    /**
     * Builds a storage path from the current brand id; for example, Works with brand id 'b1' gives
     * 'works/b1'. mBrandInfo must be set first, because each listed image type reads its id. An
     * image type not listed gives an empty string.
     */
    public String getOssObject(OssClient.ImageType imageType) {
        String filePath = "";
        switch (imageType) {
            case Works:
                filePath = String.format("works/%s", mBrandInfo.getThisId());
                break;
            case Avatar:
                filePath = String.format("employee/photo/%s", mBrandInfo.getThisId());
                break;
            case Img:
                filePath = String.format("employee/image/%s", mBrandInfo.getThisId());
                break;
        }
        return filePath;
    }

}
