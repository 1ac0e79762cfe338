/*
 * Checks that a review written after a received order reaches the backend with its score, text and
 * uploaded photo, closes the order, and then appears on the product's comment list. The order is
 * first paid, shipped and received on the backend, since the review screen works on a received
 * order. The photo picker is answered by calling the selector's result listener directly with a
 * file written to the cache dir, so no picker UI is driven.
 */
package com.brilano.order

import android.widget.EditText
import android.widget.LinearLayout
import com.brilano.order.activity.CommentActivity
import com.brilano.router.KRouter
import com.bridavan.host.AppTest
import com.bridavan.standin.ModuleData
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CommentTest : AppTest() {

    @Test
    fun aReviewWithStarsTextAndAnUploadedPhotoIsKeptForTheProductAndFinishesTheOrder() {
        val token = loggedInUser()
        // first{} throws if the backend has no product with this id.
        val watch = backend.products().first { it.id == 13 }
        val orderNo = backend.placeOrder(token, watch.id)
        backend.payOrder(orderNo)
        backend.shipOrder(orderNo, "顺丰速运", "SF1001")
        backend.receiveOrder(orderNo)

        // what the list's "去评价" pushes
        KRouter.push("/module_order/shop_comment", mapOf("productId" to watch.id.toString(), "orderNo" to orderNo, "storeName" to watch.storeName, "image" to watch.image))
        val comment = launch<CommentActivity>(awaitStarted())
        // Clicking child index 3 of the star row is what later shows up as a saved score of 4.
        comment.findViewById<LinearLayout>(comment.id("ll_comment"))!!.getChildAt(3).performClick()
        comment.findViewById<EditText>(comment.id("tv_content"))!!.setText("表很好看")

        idleFor(1)
        comment.tap("ll_camera")
        // The source sheet is a dialog; its album choice is found by text inside the dialog's
        // window.
        withText(ShadowDialog.getLatestDialog()!!.window!!.decorView, "从相册选择")!!.performClick()
        // the user picks a photo in the picker the app opened
        val photo = File(app.cacheDir, "pick.png").apply { writeBytes(PNG) }
        // The listener is the one the album choice registered, so this hands the selection to the
        // app as the picker would.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { path = photo.path }))
        // The dialog closing marks that the picked photo has been handled and the form can be
        // submitted.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == false }

        comment.tap("tv_submit")
        waitUntil { comment.isFinishing }
        // single() checks that submitting stored exactly one review for the product.
        val review = backend.orderReviews(watch.id).single()
        assertEquals(listOf("表很好看", "4", orderNo), listOf(review.comment, review.productScore.toString(), review.orderNo))
        // Uploads are keyed by the last path segment of the review's picture, so the bytes
        // compared are the ones the app sent for that picture.
        val stored = backend.withState { area { ModuleData() }.uploads[review.pics.single().substringAfterLast('/')]!!.bytes }
        assertArrayEquals(PNG, stored)
        // After the review, the order's status is expected to be 3.
        assertEquals(3, backend.orders(token).single().status)

        // the product's comments show it first
        KRouter.push("/module_shop/shop_comment_list", mapOf("id" to watch.id))
        val comments = launch<android.app.Activity>(awaitStarted())
        waitUntil { comments.shows("表很好看") }
    }

    private companion object {
        /** A 1×1 PNG. */
        val PNG: ByteArray = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC"
        )
    }
}
