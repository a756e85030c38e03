package unnamed

import androidx.fragment.app.Fragment

/**
 * Abstract common parent that declares no members beyond Fragment's.
 */
abstract class BaseFragment : Fragment()
