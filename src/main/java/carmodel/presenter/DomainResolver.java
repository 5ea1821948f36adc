package carmodel.presenter;

import android.net.Uri;
import android.text.TextUtils;

/**
 * The cookie domain of a page: "." and the last two labels of its host (m.news.example.com gives
 * ".example.com"); null for an IP address, a one-label host or no host.
 */
public class DomainResolver {

    public static String resolve(String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host) || host.matches("[0-9.]+") || host.indexOf('.') < 0) {
            return null;
        }
        String[] labels = host.split("\\.");
        return "." + labels[labels.length - 2] + "." + labels[labels.length - 1];
    }
}
