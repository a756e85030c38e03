/*
 * Routes WebView's URL-only shouldInterceptRequest overload into BaseWebViewClient's shared
 * interceptRequest logic, passing null as the third argument.
 */
package unnamed;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public final class InterceptingWebViewClient extends BaseWebViewClient {
    public InterceptingWebViewClient(WebViewHost host, ClientOptions options, boolean enabled) {
        super(host, options, enabled);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return this.interceptRequest(view, url, null);
    }
}
