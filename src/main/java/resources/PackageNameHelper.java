/*
 * Returns the package that owns the app's string resources, found from one known resource id, or
 * the context's package name if that id is not found.
 */
package resources;

import android.content.Context;
import android.content.res.Resources;

import ru.quavilio.loancalculatorcreditcalc.R;

public final class PackageNameHelper {
    public static String resolvePackageName(Context context) {
        String packageName;
        try {
            Resources resources = context.getResources();
            packageName =
                    resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException e) {
            packageName = context.getPackageName();
        }
        return packageName;
    }
}
