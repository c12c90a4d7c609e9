/*
 * Shows a Glide-loaded image that can be pinch-zoomed. detectZoomGestures turns raw pointer events
 * into centroid, pan and zoom deltas once the motion passes a small slop, and ZoomableImage folds
 * those deltas into shared scale and offset state. While a zoom is active, the inline image fades
 * out and a fullscreen dialog draws a copy at the same window position, scaled and translated
 * about the pinch point. When all pointers lift or another handler consumes the gesture, the state
 * resets to scale 1 and zero offset, which also closes the dialog.
 */
package com.jalverel.helpontour.Modules.Updates.views

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.jalverel.helpontour.core.extensions.findActivity
import com.jalverel.helpontour.core.extensions.statusBarHeight
import com.jalverel.helpontour.core.pxToDP
import com.bumptech.glide.integration.compose.GlideImage
import kotlin.math.abs
import kotlin.math.max

@Composable
fun ZoomableImage(
    imageUrl: String,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    var gestureOffset by remember { mutableStateOf(Offset.Zero) }
    // Holds the offset of the pinch point from the image center in px, taken once per gesture.
    // Offset.Unspecified marks it as not yet taken.
    var distanceToPinch by remember { mutableStateOf(Offset.Unspecified) }

    var scale by remember { mutableStateOf(1f) }
    var totalOffset by remember { mutableStateOf(Offset.Zero) }
    var isTransformInProgress by remember { mutableStateOf(false) }

    // Stores the inline image's window position and size in dp, rewritten on every layout so the
    // dialog copy can be laid exactly over it.
    var imagePositionInWindow by remember { mutableStateOf(DpOffset.Zero) }
    var imageSize by remember { mutableStateOf(DpSize.Zero) }

    val context = LocalContext.current
    val activity = context.findActivity()
    // Falls back to 0 when no activity or window is found.
    val statusBarHeight = activity?.window?.statusBarHeight() ?: 0
    val statusBarHeightDp = statusBarHeight.pxToDP()
    // Fades the inline image out while the dialog copy is shown and back in afterwards, so only
    // one copy is visible.
    val alpha by animateFloatAsState(
        if (isTransformInProgress) 0f else 1f
    )

    // While zooming, the image is drawn in a fullscreen dialog over its on-screen position
    if (isTransformInProgress) {
        // onDismissRequest does nothing, so the dialog goes away only when isTransformInProgress
        // turns false at the end of the gesture.
        Dialog(
            onDismissRequest = { },
            properties = DialogProperties(
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = true,
            )
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                // Subtracting the status bar height aligns the dialog's content with window
                // coordinates. The scale is clamped to at least 1, so pinching in below the
                // original size never shrinks the copy.
                val dialogImageModifier = Modifier
                    .offset(
                        x = imagePositionInWindow.x,
                        y = imagePositionInWindow.y - statusBarHeightDp,
                    )
                    .size(width = imageSize.width, height = imageSize.height)
                    .graphicsLayer(
                        scaleX = max(scale, 1f),
                        scaleY = max(scale, 1f),
                        translationX = totalOffset.x,
                        translationY = totalOffset.y,
                    )
                GlideImage(
                    imageUrl,
                    contentDescription = "fullscreen dialog image",
                    modifier = dialogImageModifier,
                    contentScale = contentScale,
                )
            }
        }
    }

    val imageModifier = Modifier
        .alpha(alpha)
        .onGloballyPositioned { coordinate ->
            val positionInWindow = coordinate.positionInWindow()
            val size = coordinate.size
            imagePositionInWindow = DpOffset(
                x = positionInWindow.x.pxToDP(),
                y = positionInWindow.y.pxToDP()
            )
            imageSize = DpSize(
                width = size.width.pxToDP(),
                height = size.height.pxToDP()
            )
        }
        .pointerInput(Unit) {
            // The lambdas read the delegated state, so they see current values even though
            // pointerInput(Unit) never restarts. A transform starts only once scale exceeds 1. For
            // example, the first event zooms by 1.1: the callback returns because scale is still
            // 1, then onGesture sets scale to 1.1, and on the next event the callback opens the
            // dialog.
            detectZoomGestures(
                isTransformInProgressChanged = { isInProgress ->
                    if (isInProgress && isInProgress == isTransformInProgress) return@detectZoomGestures
                    if (isInProgress && scale <= 1f) return@detectZoomGestures
                    isTransformInProgress = isInProgress
                    if (!isTransformInProgress) {
                        scale = 1f
                        totalOffset = Offset.Zero
                        gestureOffset = Offset.Zero
                        distanceToPinch = Offset.Unspecified
                    }
                },
                onGesture = { centroid, pan, zoom ->
                    if (distanceToPinch == Offset.Unspecified) {
                        // graphicsLayer scales about the image center. A point at distance d from
                        // the center therefore moves to d times scale, and subtracting d times
                        // (scale − 1) keeps the pinch point fixed. For a 200×200 px image pinched
                        // at (150, 100), d is (50, 0). At scale 2 the offset is pan − (50, 0), and
                        // the point lands at 100 + 50×2 − 50 = 150.
                        distanceToPinch = centroid - Offset(
                            x = imageSize.width.toPx() / 2f,
                            y = imageSize.height.toPx() / 2f,
                        )
                    }
                    scale *= zoom
                    gestureOffset += pan
                    totalOffset = (gestureOffset) - (distanceToPinch * (scale - 1))
                }
            )
        }
        .then(modifier)
    GlideImage(
        imageUrl,
        contentDescription = "Zoomable Image",
        modifier = imageModifier,
        contentScale = contentScale,
    )
}

/**
 * Loops over gestures and, once motion passes the slop, reports per-event centroid, pan and zoom
 * changes. It calls isTransformInProgressChanged(true) before each report and (false) after each
 * gesture ends.
 */
suspend fun PointerInputScope.detectZoomGestures(
    isTransformInProgressChanged: (Boolean) -> Unit,
    onGesture: (Offset, Offset, zoom: Float) -> Unit
) {
    // The slop is in px and is compared with both pan distance and zoom-scaled spread.
    val touchSlop = 5f

    awaitEachGesture {
        var zoom = 1f
        var pan = Offset.Zero
        var pastTouchSlop = false

        // Starts even if another handler already consumed the down event.
        awaitFirstDown(requireUnconsumed = false)
        do {
            val event = awaitPointerEvent()
            // A change consumed by any other handler ends the gesture.
            val canceled = event.changes.any { it.isConsumed }
            if (!canceled) {
                val zoomChange = event.calculateZoom()
                val panChange = event.calculatePan()

                if (!pastTouchSlop) {
                    zoom *= zoomChange
                    pan += panChange

                    // Multiplying the zoom deviation by the pointer spread turns it into a pixel
                    // distance comparable with the pan.
                    val centroidSize = event.calculateCentroidSize(useCurrent = false)
                    val zoomMotion = abs(1 - zoom) * centroidSize
                    val panMotion = pan.getDistance()

                    if (zoomMotion > touchSlop || panMotion > touchSlop) {
                        pastTouchSlop = true
                    }
                }

                if (pastTouchSlop) {
                    val centroid = event.calculateCentroid(useCurrent = false)
                    // Events with no movement are not reported.
                    if (zoomChange != 1f || panChange != Offset.Zero) {
                        isTransformInProgressChanged(true)
                        onGesture(
                            centroid,
                            panChange,
                            zoomChange,
                        )
                    }
                    // zoom here is the product accumulated until the slop was crossed. Moved
                    // pointers are consumed only when it exceeds 1.
                    event.changes.forEach {
                        if (it.positionChanged() && zoom > 1) {
                            it.consume()
                        }
                    }
                }
            }
        } while (!canceled && event.changes.any { it.pressed })

        // Runs after every gesture and resets scale and offsets, also when the transform never
        // started, so the next gesture begins afresh.
        isTransformInProgressChanged(false)
    }
}
