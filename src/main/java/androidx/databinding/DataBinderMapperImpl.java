/*
 * Maps a layout resource id to the binding class for that layout, turning an inflated root view
 * into its typed binding. Each binding's constructor looks up its own views under the root it
 * gets, so the root must be the inflated view of the matching layout.
 */
package androidx.databinding;

import android.view.View;

import com.lxdyanshenge.tsdwsdagcd.R;
import com.prilania.textreading.databinding.*;

/** The app's layouts and their bindings, as data binding generates it: DataBindingUtil binds through it. */
public class DataBinderMapperImpl {
    /**
     * Each call builds a new binding, which finds its views under root once, in its constructor.
     */
    public static ViewDataBinding getDataBinder(View root, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_launcher: return new ActivityLauncherBinding(root);
            case R.layout.activity_main: return new ActivityMainBinding(root);
            case R.layout.activity_sentence_classes: return new ActivitySentenceClassesBinding(root);
            case R.layout.activity_sentence_list: return new ActivitySentenceListBinding(root);
            case R.layout.activity_sentence_detail: return new ActivitySentenceDetailBinding(root);
            case R.layout.activity_sentence_share: return new ActivitySentenceShareBinding(root);
            case R.layout.activity_digest_list: return new ActivityDigestListBinding(root);
            case R.layout.activity_digest_album: return new ActivityDigestAlbumBinding(root);
            case R.layout.activity_digest_sentence_detail: return new ActivityDigestSentenceDetailBinding(root);
            case R.layout.activity_digest_sentence_share: return new ActivityDigestSentenceShareBinding(root);
            // Any other id fails at once, and the message names the layout rather than giving the
            // raw number.
            default: throw new IllegalArgumentException("no binding for layout " + root.getResources().getResourceName(layoutId));
        }
    }
}
