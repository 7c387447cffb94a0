package mivino.com.utility.dialog.blurDialog;

/**
 * Answer of a one-button popup.
 */
public interface OnSuccesDialogClick {
    void onClickAccept();
}
