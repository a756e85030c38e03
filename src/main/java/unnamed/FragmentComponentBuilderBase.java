package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Builds the component of one fragment; the fragment must be set before build().
 */
public interface FragmentComponentBuilderBase {
    FragmentComponentBuilderBase fragment(Fragment fragment);

    FragmentComponentBase build();
}
