/*
 * Passes each dialog cancel on to the wrapped handler's handleCancel and ignores which dialog was
 * cancelled.
 */
package unnamed;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener {
    private final DialogCancelHandler listener;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.listener.handleCancel();
    }

    DialogCancelListener(DialogCancelHandler listener) {
        this.listener = listener;
    }
}
