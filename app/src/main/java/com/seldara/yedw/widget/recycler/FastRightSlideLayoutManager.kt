/*
 * Lays out a horizontal card stack: the adapter item on the current page sits at the left edge,
 * full size and on top, and the items after it fan out behind it to the right, each shifted by a
 * fixed step and scaled down toward the right edge. One integer scroll offset, one item width per
 * page, drives all of it: scrollHorizontallyBy moves it, relayout turns it into a front position
 * plus a sub-page pixel offset, and fillLayout places, scales and fades the views from those two
 * values. In circular mode the offset is unbounded and may be negative. A SnapHelper, installed on
 * the first window attach, rounds the offset to a page when scrolling settles, and both snapping
 * and smoothScrollToPosition take their distance from distanceToPosition. Auto scroll is a delayed
 * Runnable posted on the RecyclerView that smooth-scrolls one page forward; it is scheduled after
 * a layout completes and again when the snap check finds the offset aligned on the smooth-scroll
 * target.
 */
package com.seldara.yedw.widget.recycler

import android.annotation.SuppressLint
import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import kotlin.math.abs
import kotlin.math.ceil

/**
 * The offset-to-position helpers divide by the measured item width, so they rely on the first
 * layout pass having run; visibleItemCount sets how many steps the space to the right of the front
 * item is split into.
 */
@SuppressLint("ClickableViewAccessibility")
class FastRightSlideLayoutManager(
    //无限循环
    val circular: Boolean = false,
    //是否限制完全滑动到下一页
    private val restrictSliding: Boolean = false,
    private val autoScroll: Boolean = false,
    //切换延时(毫秒)
    private val periodTime: Long = 3000L,
    //item可见数量
    private val visibleItemCount: Int = 2,
    //最小缩放比例
    private val minScale: Float = 0.8f,
    //是否开启透明度变换
    private val isAlphaEnabled: Boolean = false,
    //透明度开始改变点（占item宽度的比例）
    private val fadingEdgeLength: Float = 0.1f,
    //最小透明度
    private val minAlpha: Float = 0.6f,
    //是否开启重叠缩放
    private val isOverlapScaleEnabled: Boolean = true,
    //初始位置
    private val initPosition: Int = 0,
    private var onPageChange: ((Int) -> Unit)? = null
) : RecyclerView.LayoutManager(), RecyclerView.SmoothScroller.ScrollVectorProvider {

    //滚动偏移量
    private var mScrollOffset = 0
    // item 宽
    private var mItemWidth = 0
    // item 高
    private var mItemHeight = 0
    // 缩放系数
    private var mScaleOffset = 0f
    // 可见区域的偏移量 = (layoutWidth - itemWidth) / visibleItemCount
    private var mVisibleOffset = 0
    // 可见区域的偏移比率
    private var mVisibleOffsetRatio = 0f
    // 缩放起始位置偏移
    private var mScaleStartOffset = 0
    // 透明度步进值
    private var mAlphaOffset = 1f
    // 透明度开始改变的起始偏移量
    private var mAlphaStartOffset = 0f
    // 偏移量和scaleX的比例系数
    private var mPercentToScaleRatio = 0f
    /**
     * Becomes true when fillLayout measures its first item; until then the width-derived metrics
     * below stay at their defaults, and pending position jumps wait.
     */
    private var isLayout = false
    /**
     * Distance consumed by the latest scrollHorizontallyBy call; with restrictSliding,
     * findSnapView rounds up to the next page only when this is positive.
     */
    private var smoothScrollDistance = 0
    /**
     * Pending position from scrollToPosition, applied on the next layout pass; -1 means none.
     */
    private var toPositionOnce = -1
    /**
     * Target of the last smoothScrollToPosition; when findSnapView finds the offset aligned on it
     * (modulo itemCount), auto scroll is rescheduled, and every aligned check resets it to -1.
     */
    private var toPositionOnceSmooth = -1
    /**
     * Set on the first attach, so the touch forwarding and the SnapHelper are installed at most
     * once per layout manager, even if it is attached to a window again.
     */
    private var ssss: Boolean = false

    /**
     * Lazy, so the width is read once on first access and then kept; later size or padding changes
     * don't update it. With clipToPadding the horizontal padding is excluded.
     */
    private val mLayoutWidth: Int by lazy {
        if (clipToPadding)
            width - paddingLeft - paddingRight
        else
            width
    }
    /**
     * Scaling is applied only when minScale differs from 1.
     */
    private val isInitScaleEnabled: Boolean by lazy { minScale != 1.0f }

    /**
     * Cleared by requestLayout and onAdapterChanged; onLayoutCompleted then sets it and schedules
     * auto scroll, so auto scroll restarts once after each such reset.
     */
    private var adapterChange: Boolean = false
    private var mRecyclerView: RecyclerView? = null
    /**
     * Receives every touch event of the attached RecyclerView, as forwarded in onAttachedToWindow.
     */
    private var mTouchListener: View.OnTouchListener? = null

    /**
     * Front position last reported to onPageChange, so the callback fires only when the front item
     * changes, not on every scroll frame.
     */
    private var mLastPositionRecord = -1

    companion object {

        /**
         * Converts mScrollOffset into the front item's sub-page pixel offset, in (-itemWidth, 0],
         * and refills from currentIndex. It divides by itemWidth, so it must only run after the
         * first measurement. Example with width 600: offset 900 gives (-900) % 600 = -300, putting
         * item 1 half off screen; offset -900 gives 900 % 600 - 600 = -300, with item itemCount -
         * 2 in front.
         */
        fun relayout(mGalleryLayoutManager: FastRightSlideLayoutManager, recycler: RecyclerView.Recycler) {
            val currentIndex = mGalleryLayoutManager.currentIndex
            val mOffset = mGalleryLayoutManager.mScrollOffset
            val itemWidth = mGalleryLayoutManager.mItemWidth

            var fixOffset = 0

            if (mOffset % itemWidth == 0) {
                fixOffset = 0
            } else if (mOffset < 0) {
                // Unary minus binds before %, so the remainder is taken of the positive value and
                // then shifted one page left.
                fixOffset = -mOffset % itemWidth - itemWidth
            } else {
                fixOffset = -mOffset % itemWidth
            }

            mGalleryLayoutManager.fillLayout(recycler, true, currentIndex, fixOffset)
        }
    }

    /**
     * fillLayout casts each item's params to MarginLayoutParams and overwrites the margins, which
     * RecyclerView.LayoutParams supports.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )

    /**
     * Out-of-range positions are ignored. The jump is stored and applied in onLayoutChildren by
     * setting the offset to position × itemWidth, without animation.
     */
    override fun scrollToPosition(position: Int) {
        if (position < 0 || position >= itemCount) return

        toPositionOnce = position
        requestLayout()
    }

    override fun canScrollHorizontally(): Boolean = true
    override fun isAutoMeasureEnabled(): Boolean = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // An empty adapter clears all views; the scroll offset is left as it was.
        if (state.itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            return
        }

        // Nothing is placed in the pre-layout pass; all work happens in the real layout pass.
        if (state.isPreLayout) {
            return
        }

        // A pending scrollToPosition is applied here only once the item width is known; before the
        // first layout, the branch below handles it after measuring.
        if (toPositionOnce != -1 && isLayout) {
            mScrollOffset = toPositionOnce * mItemWidth
            toPositionOnce = -1
        }

        // After the first layout, views are placed from mScrollOffset. The very first layout
        // measures from position 0, then moves to any pending or initial position.
        detachAndScrapAttachedViews(recycler)

        //初始显示，后面的显示，左滑，右滑
        if (!isLayout) {
            // The first pass fills from position 0 at offset 0, which also measures the item and
            // sets the metrics; only after that can an initial or pending position become a pixel
            // offset.
            fillLayout(recycler, false, 0, 0)
            // An initPosition of 0 or out of range is ignored, and an explicit scrollToPosition
            // takes precedence over it.
            if (toPositionOnce == -1 && initPosition in 1 until itemCount) toPositionOnce = initPosition
            if (toPositionOnce != -1) {
                mScrollOffset = toPositionOnce * mItemWidth
                toPositionOnce = -1
                // The views placed from position 0 are scrapped and the stack is rebuilt from the
                // new offset; relayout then recycles whatever it doesn't reuse.
                detachAndScrapAttachedViews(recycler)
                relayout(this, recycler)
            }
        } else {
            relayout(this, recycler)
        }
    }

    /**
     * item instantiation and measurement
     *
     * 实例化 item 并设置测量宽高
     *
     * @param recycler
     */
    private fun fillLayout(
        recycler: RecyclerView.Recycler,
        onLayoutChildren: Boolean,
        pos: Int,
        fixOffset: Int
    ) {
        var pos = pos

        var currentPosOffset = fixOffset

        // Views placed in this pass; when onLayoutChildren is true, every other child is recycled
        // at the end.
        val itemViews = mutableListOf<View>()

        var remainSpace = 0
        var index = 0
        // Each turn places one item. Index 0 is the front item at currentPosOffset, index 1 slides
        // from one step right of the edge to the edge as the front item leaves, and later items
        // follow one mVisibleOffset apart.
        while (pos in 0 until itemCount) {

            val view = recycler.getViewForPosition(pos)
            itemViews.add(view)

            // Inserting at child index 0 puts each later, further-right item ahead of the earlier
            // ones in drawing order, so the front item is drawn on top.
            addView(view, 0)

            measureChild(view, 0, 0)
            // Paddings become margins, so layoutDecoratedWithMargins places the item inside the
            // RecyclerView's padding, and mItemWidth adds them back so one page step equals the
            // full slot.
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            // Set margin to fit different parties of RecyclerView's padding.
            params.leftMargin = paddingLeft
            params.topMargin = paddingTop
            params.rightMargin = paddingRight
            params.bottomMargin = paddingBottom

            view.layoutParams = params

            // Runs once, on the first item ever measured. Example: layout width 1000, item width
            // 600, visibleItemCount 2 and minScale 0.8 give mVisibleOffset 200, a ratio of 1/3 and
            // mScaleOffset 0.2 / 400 = 0.0005 per pixel.
            if (index == 0 && !isLayout) {
                isLayout = true

                // Child 0 is the view just inserted.
                mItemWidth =
                    getDecoratedMeasuredWidth(getChildAt(0)!!) + paddingLeft + paddingRight
                mItemHeight =
                    getDecoratedMeasuredHeight(getChildAt(0)!!) + paddingTop + paddingBottom
                mVisibleOffset = (mLayoutWidth - mItemWidth) / visibleItemCount
                mVisibleOffsetRatio = mVisibleOffset.toFloat() / mItemWidth
                mScaleStartOffset = mVisibleOffset
                mScaleOffset = (1.0f - minScale) / (mLayoutWidth - mItemWidth)
                if (isAlphaEnabled) {
                    mAlphaOffset = (1.0f - minAlpha) / ((1 - fadingEdgeLength) * mItemWidth)
                    mAlphaStartOffset = -mItemWidth * fadingEdgeLength
                }
                if (isOverlapScaleEnabled) {
                    // With minScale 0.8, 2 visible items and width 600, each pixel the front item
                    // moves left of 0 removes 0.2 / 2 / 600 of scale, so at -300 its scale is
                    // 0.95.
                    mPercentToScaleRatio = ((1.0f - minScale) / visibleItemCount / mItemWidth)
                }
            }
            if (index == 0) {
                // remainSpace tracks the room still free to the right of the placed items; at
                // offset 0 with the numbers above it starts at 1000 - 600 = 400.
                remainSpace = mLayoutWidth - (currentPosOffset + mItemWidth)
            }
            var left = 0
            val top = 0
            var right: Int
            val bottom: Int = mItemHeight
            var fraction: Float
            var scale: Float
            var alpha = 1.0f
            when (index) {
                0 -> {
                    left = currentPosOffset
                    right = left + mItemWidth
                    //开启了透明度变换
                    if (isAlphaEnabled) {
                        val logicRight = left.toFloat()
                        // Alpha falls linearly once the front item is left of -fadingEdgeLength ×
                        // width. With width 600, edge 0.1 and minAlpha 0.6, the start is -60 and
                        // the step is 0.4 / 540, so left -330 gives 0.4 × 330 / 540 + 0.6 ≈ 0.84.
                        alpha = if (logicRight < mAlphaStartOffset) {
                            mAlphaOffset * (mItemWidth - abs((logicRight - mAlphaStartOffset))) + minAlpha
                        } else {
                            1.0f
                        }
                    }
                    //开启了重叠缩放
                    scale = if (isInitScaleEnabled && isOverlapScaleEnabled && left < 0) {
                        1 - abs(left) * mPercentToScaleRatio
                    } else {
                        1.0f
                    }
                    // The callback runs from inside layout, for whichever item is in front after
                    // each refill.
                    if (pos != mLastPositionRecord) {
                        mLastPositionRecord = pos
                        onPageChange?.invoke(pos)
                    }
                }
                1 -> {
                    //修正item1的偏移量
                    val map: Float = (currentPosOffset * mVisibleOffsetRatio)
                    left = (mScaleStartOffset + map).toInt()

                    right = left + mItemWidth
                    // The chain continues from the unscaled left edge, before the centring shift
                    // below.
                    currentPosOffset = left
                    // Scale grows with the gap to the right edge: right at 800 of 1000 gives 0.8 +
                    // 200 × 0.0005 = 0.9, and an item touching the edge gets minScale.
                    fraction = (mLayoutWidth - right).toFloat()
                    //开启了缩放模式
                    scale = if (isInitScaleEnabled) {
                        minScale + fraction * mScaleOffset
                    } else {
                        1.0f
                    }
                    // Subtracts how far item 1 reaches past the front item's unshifted right edge;
                    // at rest that is 800 - 600 = 200, leaving 200.
                    remainSpace -= (right - (fixOffset + mItemWidth))
                    if (isInitScaleEnabled) {
                        //缩放后保持居中
                        left += ((1 - scale) * mItemWidth / 2).toInt()
                        right = left + mItemWidth
                    }
                }
                else -> {
                    // Each further item starts one step right of the previous unscaled left: 400
                    // in the example, with right edge 1000 and scale 0.8.
                    left = currentPosOffset + mVisibleOffset
                    right = left + mItemWidth
                    fraction = (mLayoutWidth - right).toFloat()
                    currentPosOffset = left
                    //开启了缩放模式
                    scale = if (isInitScaleEnabled) {
                        minScale + fraction * mScaleOffset
                    } else {
                        1.0f
                    }
                    // With the numbers above, the third item brings remainSpace to 0 and ends the
                    // loop, so three views are attached at rest.
                    remainSpace -= mVisibleOffset
                    if (isInitScaleEnabled) {
                        //缩放后保持居中
                        left += ((1 - scale) * mItemWidth / 2).toInt()
                        right = left + mItemWidth
                    }
                }
            }
            layoutDecoratedWithMargins(view, left, top, right, bottom)
            //开启了缩放模式
            if (isInitScaleEnabled) {
                //防止重新计算
                if (view.scaleX != scale) {
                    view.scaleX = scale
                    view.scaleY = scale
                }
            }
            view.alpha = alpha
            // A step of zero or less means the items are as wide as the layout, so only the front
            // item is placed.
            if (remainSpace <= 0 || mVisibleOffset <= 0) {
                break
            }
            //init position is indexed from 0
            pos++
            if (circular && pos >= itemCount) {
                //reset to the first position
                pos = 0
            }
            index++
        }
        // Views from the previous pass that weren't reused are recycled. The first-layout call
        // skips this because it fills into freshly scrapped children.
        if (onLayoutChildren) {
            val removeViewList = mutableListOf<View>()
            for (i in 0 until childCount) {
                val child = getChildAt(i) ?: return
                if (!itemViews.contains(child)) {
                    removeViewList.add(child)
                }
            }
            for (view in removeViewList) {
                removeAndRecycleView(view, recycler)
            }
            removeViewList.clear()
        }
        itemViews.clear()
    }

    /**
     * Adds dx to the offset. Without circular mode the offset is clamped to [0, maxOffset] and
     * only the part that fit is reported: offset 100 with dx -250 clamps to 0 and returns -100.
     */
    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (childCount == 0 || dx == 0) return 0
        var travel = dx
        //dx>0时为手指向左滚动,列表滚动显示右边内容
        //dx<0时为手指向右滚动,列表滚动显示左边内容
        mScrollOffset += dx
        if (!circular) {
            if (mScrollOffset < 0) {
                travel = dx - mScrollOffset
                mScrollOffset = 0
            } else if (mScrollOffset > maxOffset) {
                travel = dx - (mScrollOffset - maxOffset)
                mScrollOffset = maxOffset
            }
        }
        smoothScrollDistance = travel
        // Every scroll step rebuilds the stack from the new offset rather than moving the existing
        // views.
        relayout(this, recycler)
        if (restrictSliding) {
            return 1
        }
        return travel
    }

    /**
     * Only the sign matters: -1 when the target is below the position of child 0, which is the
     * view added last in the latest fill, and 1 otherwise.
     */
    override fun computeScrollVectorForPosition(position: Int): PointF? {
        if (childCount == 0) return null
        val firstChildPos = getPosition(getChildAt(0)!!)
        val direction = if (position < firstChildPos) -1 else 1
        return PointF(direction.toFloat(), 0f)
    }

    override fun onAttachedToWindow(recyclerView: RecyclerView?) {
        super.onAttachedToWindow(recyclerView)
        mRecyclerView = recyclerView
        if (!ssss) {
            ssss = true
            // Touches go to the listener set by setOnTouchListener, and returning false leaves
            // normal RecyclerView scrolling in place. This replaces any touch listener already set
            // on the RecyclerView.
            recyclerView?.setOnTouchListener { _, event ->
                mTouchListener?.onTouch(recyclerView, event)
                false
            }
            // When scrolling settles, findSnapView picks a page by rounding the fractional offset,
            // and calculateDistanceToFinalSnap scrolls the rest of the way with
            // distanceToPosition.
            object : SnapHelper() {
                /**
                 * Horizontal velocity of the latest fling; reset to 0 after each findSnapView
                 * call.
                 */
                private var findSnapPosition = 0
                override fun calculateDistanceToFinalSnap(
                    layoutManager: RecyclerView.LayoutManager,
                    targetView: View
                ): IntArray {
                    val offset = distanceToPosition(layoutManager.getPosition(targetView))
                    return intArrayOf(offset, 0)
                }

                override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
                    var pendingPosition = RecyclerView.NO_POSITION
                    // Before the first layout the item width is zero, so no snap is attempted.
                    if (isLayout) {
                        when {
                            // Already aligned, so nothing to snap. If a smooth scroll was heading
                            // to this page (compared modulo itemCount, so itemCount maps to 0),
                            // the next auto scroll is scheduled.
                            mScrollOffset % mItemWidth == 0 -> {
                                val currentPosition = currentIndex
                                if (toPositionOnceSmooth != -1 && toPositionOnceSmooth % itemCount == currentPosition) {
                                    scheduleAutoScroll()
                                }
                                toPositionOnceSmooth = -1
                            }
                            mScrollOffset < 0 -> {
                                // For negative offsets the page counts back from itemCount.
                                // Example: 5 items, width 600, offset -900 gives 1.5 % 5 = 1.5 and
                                // 5 - 1.5 = 3.5, so item 3 is in front, half scrolled.
                                var currentPosition =
                                    abs(mScrollOffset.toFloat()) / mItemWidth % itemCount
                                currentPosition = abs(itemCount - currentPosition)
                                pendingPosition = currentPosition.toInt()
                                if (restrictSliding) {
                                    if (smoothScrollDistance > 0) {
                                        pendingPosition += 1
                                    }
                                } else {
                                    val posDivisionResult = currentPosition - pendingPosition
                                    // The fractional part decides the rounding: 0.3 after a fling
                                    // toward later items, 0.7 after a fling back, 0.4 with no
                                    // fling. With 3.5, item 4 is chosen unless the fling was
                                    // negative.
                                    if (findSnapPosition > 0 && posDivisionResult >= 0.3 ||
                                        findSnapPosition < 0 && posDivisionResult >= 0.7 ||
                                        findSnapPosition == 0 && posDivisionResult >= 0.4
                                    ) {
                                        pendingPosition += 1
                                    }
                                }
                                //处理越界
                                if (pendingPosition >= itemCount) {
                                    pendingPosition = 0
                                }
                            }
                            // Reachable only in circular mode, since scrollHorizontallyBy
                            // otherwise clamps; the page is taken modulo itemCount.
                            mScrollOffset > maxOffset -> {
                                val currentPosition =
                                    abs(mScrollOffset.toFloat() / mItemWidth % itemCount)
                                pendingPosition = currentPosition.toInt()
                                if (restrictSliding) {
                                    if (smoothScrollDistance > 0) {
                                        pendingPosition += 1
                                    }
                                } else {
                                    val posDivisionResult = currentPosition - pendingPosition
                                    if (findSnapPosition > 0 && posDivisionResult >= 0.3 ||
                                        findSnapPosition < 0 && posDivisionResult >= 0.7 ||
                                        findSnapPosition == 0 && posDivisionResult >= 0.4
                                    ) {
                                        pendingPosition += 1
                                    }
                                }
                                //处理越界
                                if (pendingPosition >= itemCount) {
                                    pendingPosition = 0
                                }
                            }
                            else -> {
                                // Within [0, maxOffset] the page is the plain quotient: offset 900
                                // with width 600 gives 1.5, which rounds to 2 unless the fling was
                                // negative.
                                val currentPosition =
                                    abs(mScrollOffset.toFloat() / mItemWidth)
                                pendingPosition = currentPosition.toInt()
                                // With restrictSliding the fraction is ignored and the direction
                                // of the last scroll step decides: one page forward if it was
                                // positive, otherwise the page already in front.
                                if (restrictSliding) {
                                    if (smoothScrollDistance > 0) {
                                        pendingPosition += 1
                                    }
                                } else {
                                    val posDivisionResult = currentPosition - pendingPosition
                                    if (findSnapPosition > 0 && posDivisionResult >= 0.3 ||
                                        findSnapPosition < 0 && posDivisionResult >= 0.7 ||
                                        findSnapPosition == 0 && posDivisionResult >= 0.4
                                    ) {
                                        pendingPosition += 1
                                    }
                                }
                                //处理越界
                                if (pendingPosition >= itemCount) {
                                    pendingPosition = 0
                                }
                            }
                        }
                    }
                    // The fling velocity counts for one snap decision only.
                    findSnapPosition = 0
                    // findViewByPosition returns null when that item isn't attached, and then no
                    // snap happens.
                    return if (pendingPosition != RecyclerView.NO_POSITION) {
                        layoutManager.findViewByPosition(pendingPosition)
                    } else null
                }

                override fun findTargetSnapPosition(
                    layoutManager: RecyclerView.LayoutManager,
                    velocityX: Int,
                    velocityY: Int
                ): Int {
                    // Returning -1, RecyclerView.NO_POSITION, lets the fling run unchanged; only
                    // its velocity is kept, to bias the rounding later.
                    findSnapPosition = velocityX
                    return -1
                }
            }.attachToRecyclerView(recyclerView)
        }
    }

    override fun onDetachedFromWindow(view: RecyclerView?, recycler: RecyclerView.Recycler?) {
        super.onDetachedFromWindow(view, recycler)
        // Drops any pending auto scroll so it doesn't fire after detach.
        cancelAutoScroll()
    }

    /**
     * Only one listener is held; passing null stops the forwarding.
     */
    fun setOnTouchListener(l: View.OnTouchListener?) {
        this.mTouchListener = l
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        // Recorded so findSnapView can restart auto scroll once this page is reached, and any
        // pending auto scroll is cancelled meanwhile. The move is a plain pixel scroll by
        // distanceToPosition.
        toPositionOnceSmooth = position
        cancelAutoScroll()
        recyclerView.smoothScrollBy(distanceToPosition(position), 0)
    }

    /**
     * position 对应目标 view 滚动到起始位置所需的距离
     *
     * @param position 对应 item position
     * @return 距离 px
     */
    private fun distanceToPosition(position: Int): Int {
        // Returns the pixels to add to mScrollOffset so that position becomes the aligned front
        // item, with separate cases for the current, next, previous and any other item.
        val currentPosition = currentIndex

        return when (position) {
            currentPosition -> {
                // Aligning the current item scrolls back by the sub-page offset: offset 900 with
                // width 600 gives -300, and offset -900 gives 300 - 600 = -300.
                return if (mScrollOffset % mItemWidth == 0) 0
                else if (mScrollOffset < 0) abs(mScrollOffset % mItemWidth) - mItemWidth
                else -mScrollOffset % mItemWidth
            }
            else -> {
                // 下一个 item
                if (position - currentPosition == 1 || position - currentPosition == -itemCount + 1) {
                    // Next item, including the wrap from the last item to 0: offset 900 gives 600
                    // - 300 = 300, and offset -900 gives 300.
                    return if (mScrollOffset < 0) abs(mScrollOffset % mItemWidth)
                    else mItemWidth - mScrollOffset % mItemWidth
                }
                var moveTo = false
                // 上一个 item
                if (position - currentPosition == -1 || position - currentPosition == itemCount - 1) moveTo = true
                // 其他
                if (moveTo) {
                    if (mScrollOffset < 0) {
                        // Previous item: the partial page plus one page back. Offset -900 (item 3
                        // in front) gives 300 - 1200 = -900, ending at -1800 with item 2 in front;
                        // offset 900 gives -300 - 600 = -900, ending at 0.
                        return if (mScrollOffset % mItemWidth == 0) -mItemWidth
                        else abs(mScrollOffset % mItemWidth) - mItemWidth * 2
                    } else {
                        return -mScrollOffset % mItemWidth - mItemWidth
                    }
                } else {
                    // stepPos counts pages backward from the current item to position, wrapping;
                    // step below counts them forward. Outside [0, maxOffset] the smaller of the
                    // two is used.
                    val stepPos =
                        if (position <= currentPosition) currentPosition - position
                        else currentPosition + (itemCount - position)
                    return if (mScrollOffset > maxOffset) {
                        // 越界
                        val step =
                            if (position < currentPosition) itemCount - currentPosition + position
                            else position - currentPosition
                        if (step < stepPos) (mScrollOffset / mItemWidth + step) * mItemWidth - mScrollOffset
                        else (mScrollOffset / mItemWidth - stepPos) * mItemWidth - mScrollOffset
                    } else {
                        // Within range the target's absolute offset is position × itemWidth: from
                        // 0, position 3 with width 600 is 1800.
                        if (mScrollOffset >= 0) mItemWidth * position - mScrollOffset
                        else {
                            val step =
                                if (position < currentPosition) itemCount - currentPosition + position
                                else position - currentPosition
                            // Example: 5 items, width 600, offset -900 (item 3 in front), position
                            // 0: stepPos 3, step 2, -900 / 600 truncates to -1, so (-1 + 2 - 1) ×
                            // 600 + 900 = 900, ending at offset 0.
                            if (step < stepPos) (mScrollOffset / mItemWidth + step - 1) * mItemWidth - mScrollOffset
                            else (mScrollOffset / mItemWidth - stepPos - 1) * mItemWidth - mScrollOffset
                        }
                    }
                }
            }
        }
    }

    /**
     * Front item for the current offset, in 0 until itemCount when itemCount > 0. Negative offsets
     * count back from the end: -900 with width 600 and 5 items gives ceil(1.5) = 2 and 5 - 2 = 3,
     * while -3000 gives ceil(5) = 5 and 5 - 0 = 5, which wraps to 0.
     */
    private val currentIndex: Int
        get() {
            return when {
                mScrollOffset < 0 -> {
                    val currentIndex = ceil(abs(mScrollOffset).toDouble() / mItemWidth)
                    val index = itemCount - (currentIndex.toInt() % itemCount)
                    if (index >= itemCount) {
                        0
                    } else {
                        index
                    }
                }
                else -> {
                    (mScrollOffset / mItemWidth) % itemCount
                }
            }
        }
    /**
     * Offset at which the last item is in front; the clamp limit when not circular.
     */
    private val maxOffset: Int
        get() {
            return (itemCount - 1) * mItemWidth
        }

    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        adapterChange = false
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        if (itemCount > 0 && !adapterChange) {
            // 重新开启自动轮播
            adapterChange = true
            scheduleAutoScroll()
        }
    }

    override fun requestLayout() {
        super.requestLayout()
        adapterChange = false
    }

    /**
     * Lazy, so the same Runnable is posted and removed. Each run stops any ongoing scroll and asks
     * the RecyclerView to smooth-scroll to the next index, which reaches smoothScrollToPosition
     * above; at the last item that index is itemCount, which distanceToPosition treats as the next
     * item.
     */
    private val autoScrollTask: Runnable by lazy {
        Runnable {
            val validRecycler = mRecyclerView
            if (validRecycler == null || !autoScroll || itemCount == 0) {
                return@Runnable
            }
            validRecycler.stopScroll()
            validRecycler.smoothScrollToPosition(currentIndex + 1)
        }
    }

    private fun scheduleAutoScroll() {
        val validRecycler = mRecyclerView
        // 小于两页无需开启
        if (!autoScroll || itemCount <= 1 || periodTime <= 0L || validRecycler == null) {
            return
        }
        // Cancelling first keeps at most one task pending, whichever path calls this.
        cancelAutoScroll()
        mRecyclerView?.postDelayed(
            autoScrollTask,
            periodTime
        )
    }

    private fun cancelAutoScroll() {
        mRecyclerView?.removeCallbacks(autoScrollTask)
    }
}
