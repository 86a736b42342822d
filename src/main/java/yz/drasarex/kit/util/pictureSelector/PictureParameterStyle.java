/*
 * Adds chainable setters to the picture selector library's style class. Each setter writes the
 * inherited field of the same name and returns this, so a whole style can be built in one
 * expression and passed to PictureSelectionModel.setPictureStyle. Fields that are not set keep the
 * base class's defaults. None of the setters validate or convert their arguments.
 */
package yz.drasarex.kit.util.pictureSelector;

/**
 * 选图界面的样式: PictureSelector 的 PictureParameterStyle 加上逐项的设置方法。
 */
public class PictureParameterStyle extends com.luck.picture.lib.style.PictureParameterStyle {
    /**
     * One of three boolean setters. Like all the others, it assigns one field and returns the same
     * instance.
     */
    public PictureParameterStyle setChangeStatusBarFontColor(boolean value) {
        isChangeStatusBarFontColor = value;
        return this;
    }

    /**
     * The completed-count and check-count number styles are separate flags, so enabling one does
     * not enable the other.
     */
    public PictureParameterStyle setOpenCompletedNumStyle(boolean value) {
        isOpenCompletedNumStyle = value;
        return this;
    }

    public PictureParameterStyle setOpenCheckNumStyle(boolean value) {
        isOpenCheckNumStyle = value;
        return this;
    }

    /**
     * Int values are stored exactly as given, with no resource lookup, so colors must already be
     * resolved before calling.
     */
    public PictureParameterStyle setPictureStatusBarColor(int value) {
        pictureStatusBarColor = value;
        return this;
    }

    public PictureParameterStyle setPictureTitleBarBackgroundColor(int value) {
        pictureTitleBarBackgroundColor = value;
        return this;
    }

    public PictureParameterStyle setPictureContainerBackgroundColor(int value) {
        pictureContainerBackgroundColor = value;
        return this;
    }

    /**
     * The title's up and down resources are set independently, and one left unset keeps its
     * default.
     */
    public PictureParameterStyle setPictureTitleUpResId(int value) {
        pictureTitleUpResId = value;
        return this;
    }

    public PictureParameterStyle setPictureTitleDownResId(int value) {
        pictureTitleDownResId = value;
        return this;
    }

    /**
     * Stores the folder-list checked-dot value; like other int setters, it does no checking.
     */
    public PictureParameterStyle setPictureFolderCheckedDotStyle(int value) {
        pictureFolderCheckedDotStyle = value;
        return this;
    }

    public PictureParameterStyle setPictureLeftBackIcon(int value) {
        pictureLeftBackIcon = value;
        return this;
    }

    public PictureParameterStyle setPictureTitleTextColor(int value) {
        pictureTitleTextColor = value;
        return this;
    }

    public PictureParameterStyle setPictureCancelTextColor(int value) {
        pictureCancelTextColor = value;
        return this;
    }

    /**
     * Default and selected right-side text colors are separate fields, so both should be set for a
     * consistent look.
     */
    public PictureParameterStyle setPictureRightDefaultTextColor(int value) {
        pictureRightDefaultTextColor = value;
        return this;
    }

    public PictureParameterStyle setPictureRightSelectedTextColor(int value) {
        pictureRightSelectedTextColor = value;
        return this;
    }

    /**
     * Uncompleted and completed background styles pair with the uncompleted and completed text
     * colors set further down.
     */
    public PictureParameterStyle setPictureUnCompleteBackgroundStyle(int value) {
        pictureUnCompleteBackgroundStyle = value;
        return this;
    }

    public PictureParameterStyle setPictureCompleteBackgroundStyle(int value) {
        pictureCompleteBackgroundStyle = value;
        return this;
    }

    public PictureParameterStyle setPictureCheckedStyle(int value) {
        pictureCheckedStyle = value;
        return this;
    }

    /**
     * The WeChat-prefixed setters write their own fields and leave the matching non-WeChat fields
     * unchanged.
     */
    public PictureParameterStyle setPictureWeChatTitleBackgroundStyle(int value) {
        pictureWeChatTitleBackgroundStyle = value;
        return this;
    }

    public PictureParameterStyle setPictureWeChatChooseStyle(int value) {
        pictureWeChatChooseStyle = value;
        return this;
    }

    public PictureParameterStyle setPictureWeChatLeftBackStyle(int value) {
        pictureWeChatLeftBackStyle = value;
        return this;
    }

    /**
     * The bottom bar color here is separate from the preview screen's bottom bar, which
     * setPicturePreviewBottomBgColor sets.
     */
    public PictureParameterStyle setPictureBottomBgColor(int value) {
        pictureBottomBgColor = value;
        return this;
    }

    public PictureParameterStyle setPictureCheckNumBgStyle(int value) {
        pictureCheckNumBgStyle = value;
        return this;
    }

    public PictureParameterStyle setPicturePreviewTextColor(int value) {
        picturePreviewTextColor = value;
        return this;
    }

    public PictureParameterStyle setPictureUnPreviewTextColor(int value) {
        pictureUnPreviewTextColor = value;
        return this;
    }

    public PictureParameterStyle setPictureCompleteTextColor(int value) {
        pictureCompleteTextColor = value;
        return this;
    }

    public PictureParameterStyle setPictureUnCompleteTextColor(int value) {
        pictureUnCompleteTextColor = value;
        return this;
    }

    public PictureParameterStyle setPicturePreviewBottomBgColor(int value) {
        picturePreviewBottomBgColor = value;
        return this;
    }

    public PictureParameterStyle setPictureExternalPreviewDeleteStyle(int value) {
        pictureExternalPreviewDeleteStyle = value;
        return this;
    }

    /**
     * The original-image control style and its font color are set separately.
     */
    public PictureParameterStyle setPictureOriginalControlStyle(int value) {
        pictureOriginalControlStyle = value;
        return this;
    }

    public PictureParameterStyle setPictureOriginalFontColor(int value) {
        pictureOriginalFontColor = value;
        return this;
    }

    /**
     * Returns the same instance, so later calls on a kept reference still modify that object.
     */
    public PictureParameterStyle setPictureNavBarColor(int value) {
        pictureNavBarColor = value;
        return this;
    }
}
