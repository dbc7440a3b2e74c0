/*
 * A Function0 whose invoke either returns the view model's tinyDB (type 0) or switches
 * MainFragment's view pager and returns Unit. Types 1 to 3 select pages 0 to 2. Any other type
 * selects page 1 and marks bottom-bar item 1. binding!! throws when the view binding is null.
 */
package app.fragments.callbacks

import com.alrilio.allvideodownloaderxenstudio.fragments.MainFragment

class MainFragmentSupplier(private val fragment: MainFragment, private val type:Int) :
    Function0<Any?> {


    override fun invoke(): Any? {
        when(type){
           0-> fragment.mainViewModel.run {
                val tinyDb = dataRepository.tinyDB
                return tinyDb
            }
            1 -> fragment.binding!!.viewPager.setCurrentItem(0)
            2 -> fragment.binding!!.viewPager.setCurrentItem(1)
            3 -> fragment.binding!!.viewPager.setCurrentItem(2)
            else->{
                // Active Tab 2
                fragment.binding!!.viewPager.setCurrentItem(1)
                fragment.binding!!.bottomBar.setSelectedItem(1)
            }
        }
        return Unit

    }
}
