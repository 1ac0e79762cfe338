/*
 * Displays one photo full screen in a ViewPager2 for the /module_shop/shop_big_photo route. The
 * photo string, which the injector in BigPhotoActivityARouterAutowired copies from the intent
 * extras, goes into listPhoto. onCreate then calls initViewPager, whose adapter builds a
 * PictrueFragment for each list entry.
 */
package com.brilano.shop.activity

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.bigphoto.PictrueFragment
import com.brilano.shop.databinding.ActivityPhotoBigBinding
import com.brilano.utils.StringUtils
import com.brilano.viewpager2.FragmentStateAdapter

@Route(path = "/module_shop/shop_big_photo")
class BigPhotoActivity : BaseActivity<ActivityPhotoBigBinding>() {

    @JvmField
    @Autowired
    var photo: String? = null

    @JvmField
    @Autowired
    var position: String? = null
    /**
     * Backing list read by the adapter and passed to every PictrueFragment. Only initViewPager
     * adds to it, one photo per call.
     */
    private val listPhoto = mutableListOf<String>()

    private fun initViewPager() {
        //实例化ViewPager2
        mBinding?.let {
            // When StringUtils.isEmpty(photo) is true, nothing is added, getItemCount returns 0
            // and the pager shows no page.
            if (!StringUtils.isEmpty(photo)) {
                listPhoto.add(photo!!)
            }

            //设置ViewPager2加载PictrueFragment
            val pagerAdapter = object : FragmentStateAdapter(this@BigPhotoActivity) {
                override fun getItemCount(): Int {
                    return listPhoto.size
                }

                // Each page receives its index plus the whole shared list. For example, one photo
                // yields a single call with index 0 and a one-item list.
                override fun createFragment(position: Int): PictrueFragment {
                    // 返回一个Fragment Item
                    return PictrueFragment(position, listPhoto)
                }
            }
            it.viewPager.adapter = pagerAdapter

        }

    }

    override fun getClassName(): String? {
        return BigPhotoActivity::class.java.name
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If mBinding is null at this point, the let block is skipped and no adapter is attached.
        initViewPager()
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        Log.i("===", "down")
        when (event.action) {
            MotionEvent.ACTION_DOWN -> Log.i("===", "down")
            MotionEvent.ACTION_UP -> Log.i("===", "up")
        }
        return super.onTouchEvent(event)
    }

    override fun createView(inflater: LayoutInflater): ActivityPhotoBigBinding {
        return ActivityPhotoBigBinding.inflate(inflater)
    }

    override fun initActivity(savedInstanceState: Bundle?) {
    }

    override fun initListener() {
    }

    override fun translucentStatusBar() = true
}
