/*
 * A data-binding mapper for this module whose two layout tables are both empty. As a result, both
 * getDataBinder overloads return null and getLayoutId returns 0 for every input. The parts that do
 * work are the BR table, which convertBrIdToString reads to turn a variable id into its name, and
 * collectDependencies, which returns the base-adapters mapper as the module's one dependency. Both
 * lookup tables live in static holder classes, so nothing is built until a lookup first touches
 * them.
 */
package com.wellanix.framework;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The mapper of the com.wellanix.framework module. The module has no data-binding layouts of its
 * own, so every layout lookup misses; it only names the module's binding ids (BR) and its
 * dependency on the base adapters.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Created with capacity zero and never filled, so get returns the SparseIntArray default of 0
   * for any layout id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // With the table empty, localizedLayoutId is 0 for every layoutId. The tag check is therefore
    // skipped and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null tells the caller this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return before views[0] would be read.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same empty lookup as the single-view overload, so this path also ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // The map is empty, so every non-null tag also yields 0, the value that stands for no layout.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // For an id not registered in InnerBrLookup, SparseArray.get returns null, and that null is
    // passed back as is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependency added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new dependency mapper instance is created on every call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The name table is filled by this class's static initializer. A nested class is initialized on
   * first use, which happens on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity of 93 equals the number of put calls in the block below. Keys are BR
     * ints and values are the names of the same BR fields.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(93);

    static {
      // _all is the id the binding library uses to mean that every property changed.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.presenter, "presenter");
      sKeys.put(BR.position, "position");
      sKeys.put(BR.defaultCardPortrait, "defaultCardPortrait");
      sKeys.put(BR.serviceBean, "serviceBean");
      sKeys.put(BR.generalizeMoneyIcon, "generalizeMoneyIcon");
      sKeys.put(BR.data, "data");
      sKeys.put(BR.oldPhone, "oldPhone");
      sKeys.put(BR.companyName, "companyName");
      sKeys.put(BR.isShowArea, "isShowArea");
      sKeys.put(BR.phoneNum, "phoneNum");
      sKeys.put(BR.type, "type");
      sKeys.put(BR.isFirstSendCode, "isFirstSendCode");
      sKeys.put(BR.isSelecetArea, "isSelecetArea");
      sKeys.put(BR.productName, "productName");
      sKeys.put(BR.guestName, "guestName");
      sKeys.put(BR.number, "number");
      sKeys.put(BR.password, "password");
      sKeys.put(BR.generalizeMoneyName, "generalizeMoneyName");
      sKeys.put(BR.price, "price");
      sKeys.put(BR.oldName, "oldName");
      sKeys.put(BR.model, "model");
      sKeys.put(BR.worker, "worker");
      sKeys.put(BR.patentBean, "patentBean");
      sKeys.put(BR.bean, "bean");
      sKeys.put(BR.s1, "s1");
      sKeys.put(BR.s2, "s2");
      sKeys.put(BR.s3, "s3");
      sKeys.put(BR.area, "area");
      sKeys.put(BR.s4, "s4");
      sKeys.put(BR.groupDealed, "groupDealed");
      sKeys.put(BR.tax, "tax");
      sKeys.put(BR.groupBuyer, "groupBuyer");
      sKeys.put(BR.groupSeller, "groupSeller");
      sKeys.put(BR.isShowFiltrate, "isShowFiltrate");
      sKeys.put(BR.isDefault, "isDefault");
      sKeys.put(BR.phone, "phone");
      sKeys.put(BR.isSelecetPrice, "isSelecetPrice");
      sKeys.put(BR.receivePath, "receivePath");
      sKeys.put(BR.histroyStatus, "histroyStatus");
      sKeys.put(BR.isShowWarnStaff2, "isShowWarnStaff2");
      sKeys.put(BR.name, "name");
      sKeys.put(BR.isShowWarnStaff1, "isShowWarnStaff1");
      sKeys.put(BR.isSelecetType, "isSelecetType");
      sKeys.put(BR.style, "style");
      sKeys.put(BR.isShowBtn, "isShowBtn");
      sKeys.put(BR.isSelecetOrder, "isSelecetOrder");
      sKeys.put(BR.orderBean, "orderBean");
      sKeys.put(BR.receivePathDetail, "receivePathDetail");
      sKeys.put(BR.bankNum, "bankNum");
      sKeys.put(BR.code, "code");
      sKeys.put(BR.defaultCardHold, "defaultCardHold");
      sKeys.put(BR.orderSn, "orderSn");
      sKeys.put(BR.icon, "icon");
      sKeys.put(BR.bankName, "bankName");
      sKeys.put(BR.grantedPhotoPermission, "grantedPhotoPermission");
      sKeys.put(BR.content, "content");
      sKeys.put(BR.auction, "auction");
      sKeys.put(BR.result, "result");
      sKeys.put(BR.grantedMicrophonePermission, "grantedMicrophonePermission");
      sKeys.put(BR.isSelectBrand, "isSelectBrand");
      sKeys.put(BR.personBuyer, "personBuyer");
      sKeys.put(BR.isSelectPrice, "isSelectPrice");
      sKeys.put(BR.ruleName, "ruleName");
      sKeys.put(BR.isSelecetMore, "isSelecetMore");
      sKeys.put(BR.brandBean, "brandBean");
      sKeys.put(BR.address, "address");
      sKeys.put(BR.isFirstSend, "isFirstSend");
      sKeys.put(BR.grantedCameraPermission, "grantedCameraPermission");
      sKeys.put(BR.mobile, "mobile");
      sKeys.put(BR.isEmpty, "isEmpty");
      sKeys.put(BR.ruleIcon, "ruleIcon");
      sKeys.put(BR.styleInfo, "styleInfo");
      sKeys.put(BR.oldArea, "oldArea");
      sKeys.put(BR.posterIcon, "posterIcon");
      sKeys.put(BR.personSeller, "personSeller");
      sKeys.put(BR.isOutLogin, "isOutLogin");
      sKeys.put(BR.keyWord, "keyWord");
      sKeys.put(BR.copyrightBean, "copyrightBean");
      sKeys.put(BR.defaultCardEmblem, "defaultCardEmblem");
      sKeys.put(BR.isSelectPlatform, "isSelectPlatform");
      sKeys.put(BR.posterName, "posterName");
      sKeys.put(BR.money, "money");
      sKeys.put(BR.detailed, "detailed");
      sKeys.put(BR.oldDetailed, "oldDetailed");
      sKeys.put(BR.showPassword, "showPassword");
      sKeys.put(BR.oldIsDefault, "oldIsDefault");
      sKeys.put(BR.isShowWarnPhone, "isShowWarnPhone");
      sKeys.put(BR.personalName, "personalName");
      sKeys.put(BR.personDealed, "personDealed");
      sKeys.put(BR.time, "time");
      sKeys.put(BR.guestIcon, "guestIcon");
    }
  }

  /**
   * Holds the tag-to-layout map. Nothing puts into it, which is why getLayoutId always returns 0
   * for a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
