/*
 * Callback that casts each object it receives to AdContentTarget and passes that target the ge
 * value stored at construction.
 */
package unnamed;

import com.google.android.gms.internal.ads.c00;
import com.google.android.gms.internal.ads.ge;

final class ContentSetterCallback implements c00 {

    private final ge contentSetter;

    @Override // com.google.android.gms.internal.ads.c00
    public final void a(Object obj) {
        ((AdContentTarget) obj).applyContent(this.contentSetter);
    }

    ContentSetterCallback(ge contentSetter) {
        this.contentSetter = contentSetter;
    }
}
