package mivino.com.utility.dialog.blurDialog;

/**
 * Answer of a two-button popup: accept for the yes button, refuse for the no button.
 */
public interface OnDialogClick {
    void onClickAccept();

    void onClickRefuse();
}
