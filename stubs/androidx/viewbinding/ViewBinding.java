// Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding is not served
// by the registry): the interface every view binding implements, giving its root view.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
