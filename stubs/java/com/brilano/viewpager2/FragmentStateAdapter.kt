// Stand-in for the app's copy of androidx.viewpager2 (package com.brilano.viewpager2), whose source
// is not in the tree: only the members this app calls. The served androidx FragmentStateAdapter does
// the work; subclasses give getItemCount and createFragment.
package com.brilano.viewpager2

import androidx.fragment.app.FragmentActivity

abstract class FragmentStateAdapter(fragmentActivity: FragmentActivity) :
    androidx.viewpager2.adapter.FragmentStateAdapter(fragmentActivity)
