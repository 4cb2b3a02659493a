/*
 * Draws three bubble gauges and a two-value text readout as a custom view. A caller passes values
 * through setData, which stores them and invalidates the view. onDraw then rebuilds each gauge
 * around a center taken from the size that onSizeChanged recorded, and offsets a filled bubble
 * from that center by value times a 280 px step. The vertical and horizontal gauges move the
 * bubble along one axis, and the circular one moves it along both. All gauges share one outline
 * path and bounds rectangle, so each gauge must finish drawing before the next one rebuilds them.
 */
package com.example.satellitemap.utils

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.View

class LevelView : View {
    /**
     * Fill for each gauge body. It is drawn after the stroked outline, so it covers the inner part
     * of that stroke.
     */
    private val paintOutline: Paint = object : Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG) {
        init {
            style = Style.FILL
            color = Color.rgb(109, 87, 228)
            elevation = 10f
        }
    }
    private val paintBubble: Paint = BubblePaint()
    /**
     * A 10 px stroke shared by the outer outlines and the inner target rings. The stroke straddles
     * its path, reaching 5 px on either side.
     */
    private val paintBubbleCircle: Paint = object : Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG) {
        init {
            style = Style.STROKE
            color = Color.rgb(80, 80, 80)
            strokeWidth = 10f
            elevation = 10f
        }
    }


    /**
     * These are recomputed on every onDraw from the current size and reused across frames instead
     * of being allocated per draw.
     */
    private val boundsForVerticalLevelor: RectF = RectF()
    private val centerForVerticalLevelor = PointF()
    private val outlinePathForVerticalLevelor = Path()
    private val outlinePathForVerticalInsideLevelor = Path()
    private val Outsideline = Path()  //Outside line shared by all levelors
    /**
     * Each draw method overwrites this in turn, so its contents hold only until the next gauge
     * sets it.
     */
    private val OutsideLineBounds= RectF()
    private val OutsideLineCenter = PointF()


    private val boundsForHorizontalLevelor: RectF = RectF()
    private val centerForHorizontalLevelor = PointF()
    private val outlinePathForHorizontalLevelor = Path()
    private val outlinePathForHorizontalInsideLevelor = Path()


    private val centerForCircleLevelor = PointF() //Circle Levelor
    private val outlinePathForCircleLevelor = Path()
    private val outlinePathForCircleInsideLevelor = Path()



    /**
     * The last values passed to setData. onDraw scales them by bubbleStepMultiplier, so a value of
     * 1.0 moves the bubble 280 px.
     */
    internal var x = 0f
    internal var y = 0f
    /**
     * Both are assigned at the start of onDraw, before any gauge reads them.
     */
    private var bubbleRadius = 0f
    private var bubbleStepMultiplier = 0f
    /**
     * Copied in onSizeChanged. Every gauge center and the text layout are derived from these two
     * values.
     */
    internal var height = 0
    internal var width = 0
    /**
     * The property has no initializer, so every constructor must assign it.
     */
    internal var context: Context


    constructor(context: Context) : super(context) {
        this.context = context
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle) {
        this.context = context
    }

    /**
     * This four-argument View constructor exists only from API 21 onward.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int, defRes: Int) : super(context, attributeSet, defStyle, defRes) {
        this.context = context
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        this.context = context
    }


    /**
     * Accepts values of any size; nothing here or in onDraw clamps them, so large values place the
     * bubble outside its gauge. invalidate() schedules a redraw that reads the new values.
     */
    fun setData(x: Float, y: Float) {
        this.x = x
        this.y = y
        invalidate()
    }



    /**
     * The indexed assignment below calls PointF.set(x, y) and puts the disc 150 px right of and
     * 100 px below the view's middle. For a 1080 by 1920 view the center is (690, 1060).
     */
    private fun DrawCircleLevelor(canvas: Canvas, left: Float, inner: Float) {
        //Find cente of Circle Levelor
        centerForCircleLevelor[((this.width / 2) + 150).toFloat()] =((this.height / 2) + 100).toFloat()

        //Size offsets of Outside line
        val CircleOutsideWidth = 154
        val CircleOutsideHeight = 95

        //Resect Path
        outlinePathForCircleLevelor.reset()
        outlinePathForCircleInsideLevelor.reset()

        //Adding outer circle and inner circle
        outlinePathForCircleLevelor.addCircle(centerForCircleLevelor.x,centerForCircleLevelor.y,350f,Path.Direction.CW)
        // The 96 px inner ring is drawn last, over the bubble, and marks where the bubble sits at
        // zero.
        outlinePathForCircleInsideLevelor.addCircle(centerForCircleLevelor.x,centerForCircleLevelor.y,inner,Path.Direction.CW)

        //Draw Ouside line of Bubble
        OutsideLineBounds.set(
                centerForHorizontalLevelor.x - left - CircleOutsideWidth, //left-154
                centerForHorizontalLevelor.y - left + CircleOutsideHeight, //top+95
                centerForHorizontalLevelor.x + left + CircleOutsideWidth, //right+154
                centerForHorizontalLevelor.y + left - CircleOutsideHeight //bottom-95
        )


        Outsideline.reset()
        // A radius of 352 with a 10 px stroke spans 347 to 357 px. The 350 px fill drawn next
        // covers 347 to 350, leaving a 7 px rim visible.
        Outsideline.addCircle(centerForCircleLevelor.x,centerForCircleLevelor.y,350f+2f,Path.Direction.CW)
        canvas.drawPath(Outsideline, paintBubbleCircle)
        canvas.drawPath(outlinePathForCircleLevelor, paintOutline)
        // The bubble moves on both axes. With x = 0.5 and y = -0.25 it sits 140 px right of and 70
        // px above the disc center.
        canvas.drawCircle(
            centerForCircleLevelor.x + x * bubbleStepMultiplier,
            centerForCircleLevelor.y + y * bubbleStepMultiplier,
            bubbleRadius,
            paintBubble
        )
        canvas.drawPath(
            outlinePathForCircleInsideLevelor,
            paintBubbleCircle
        )
    }

    /**
     * Centers the bar horizontally, 500 px above the view's middle. With left = 200 the body spans
     * 700 by 200 px, so the 100 px corner radius rounds both ends into semicircles.
     */
    private fun DrawHorizontalLevelor(canvas: Canvas, left: Float, inner: Float) {
        //Finding Center of Horizontal Level View
        centerForHorizontalLevelor[(this.width / 2).toFloat()] = ((this.height / 2)-500).toFloat()


        //Boundary for The Horizontal View
        boundsForHorizontalLevelor.set(
                centerForHorizontalLevelor.x - left - 150, //left-150
                centerForHorizontalLevelor.y - left + 100, //top+100
                centerForHorizontalLevelor.x + left + 150, //right+150
                centerForHorizontalLevelor.y + left - 100 //bottom-100
        )

        //Size offsets of Outside line of Bubble
        val HorizontalOutsideWidth = 154
        val HorizontalOutsideHeight = 95

        //Boundary for Outside line
        OutsideLineBounds.set(
                centerForHorizontalLevelor.x - left - HorizontalOutsideWidth, //left-154
                centerForHorizontalLevelor.y - left + HorizontalOutsideHeight, //top+95
                centerForHorizontalLevelor.x + left + HorizontalOutsideWidth, //right+154
                centerForHorizontalLevelor.y + left - HorizontalOutsideHeight //bottom-95
        )

        //OutSide line of Bubble
        Outsideline.reset()
        // The outline bounds extend 4 px further left and right and 5 px further up and down than
        // the body, making 708 by 210 px. The stroke therefore shows as a border around the fill.
        Outsideline.addRoundRect(
            OutsideLineBounds,
            100f,
            100f,
            Path.Direction.CW
        )
        canvas.drawPath(
            Outsideline,
            paintBubbleCircle
        )

        //To reset Path
        outlinePathForHorizontalLevelor.reset()
        outlinePathForHorizontalInsideLevelor.reset()


        outlinePathForHorizontalInsideLevelor.addCircle(
            centerForHorizontalLevelor.x,
            centerForHorizontalLevelor.y,
            inner,
            Path.Direction.CW
        )




        //Creating Rectangle with Rounded values
        outlinePathForHorizontalLevelor.addRoundRect(
            boundsForHorizontalLevelor,
            100f,
            100f,
            Path.Direction.CW
        )

        // Order matters: the body covers the outline, the bubble covers the body, and the inner
        // ring covers the bubble.
        canvas.drawPath(outlinePathForHorizontalLevelor, paintOutline)
        // Only x moves this bubble; y is ignored, so the bubble stays on the bar's centerline.
        canvas.drawCircle(
            centerForHorizontalLevelor.x + x * bubbleStepMultiplier,
            centerForHorizontalLevelor.y,
            bubbleRadius,
            paintBubble
        )
        canvas.drawPath(
            outlinePathForHorizontalInsideLevelor,
            paintBubbleCircle
        )



    }


    /**
     * Creates new paints and paths on every call. It draws two 400 by 155 px rounded boxes
     * centered 250 px left and right of the middle, spanning 545 to 700 px below the view's
     * center.
     */
    private fun DrawTextView(canvas: Canvas) {
        val textPaint = Paint()
        val borderPaint = Paint()
        val rect1 = RectF()
        val rect2 = RectF()
        val rectOutline1 = Path()
        val rectOutline2 = Path()
        textPaint.color = Color.rgb(104, 86, 209)
        // Centered alignment makes each x coordinate below the middle of its text rather than its
        // left edge.
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.textSize = 55f
        val centerX = width / 2
        val centerY = height / 2
        rect1[(centerX - 400 - 50).toFloat(), (centerY + 800 - 255).toFloat(), (centerX - 100 + 50).toFloat()] =
            (centerY + 700).toFloat()
        rect2[(centerX + 100 - 50).toFloat(), (centerY + 800 - 255).toFloat(), (centerX + 400 + 50).toFloat()] =
            (centerY + 700).toFloat()
        borderPaint.color = Color.rgb(104, 86, 209)
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = 5f
        rectOutline1.reset()
        rectOutline2.reset()
        rectOutline1.addRoundRect(rect1, 50f, 50f, Path.Direction.CW)
        rectOutline2.addRoundRect(rect2, 50f, 50f, Path.Direction.CW)
        canvas.drawPath(rectOutline1, borderPaint)
        canvas.drawPath(rectOutline2, borderPaint)
        // All baselines sit 640 px below center, inside the boxes. The labels are 310 px left and
        // 200 px right of center, and each value sits 100 px right of its label.
        canvas.drawText(
            "X: ",
            (centerX - 330 + 20).toFloat(),
            (centerY + 800 - 160).toFloat(),
            textPaint
        )
        // Formats with two decimals in the default locale, so the decimal separator may be a
        // comma.
        canvas.drawText(
            String.format("%.2f", x),
            (centerX - 230 + 20).toFloat(),
            (centerY + 800 - 160).toFloat(),
            textPaint
        )
        canvas.drawText(
            "Y: ",
            (centerX + 180 + 20).toFloat(),
            (centerY + 800 - 160).toFloat(),
            textPaint
        )
        canvas.drawText(
            String.format("%.2f", y),
            (centerX + 280 + 20).toFloat(),
            (centerY + 800 - 160).toFloat(),
            textPaint
        )
    }

    /**
     * Mirrors the horizontal gauge with the axes swapped. It is centered 350 px left of and 100 px
     * below the view's middle, has a 200 by 700 px body, and moves its bubble by y only.
     */
    private fun DrawVerticalLevelor(canvas: Canvas, left: Float, inner: Float) {
        //Center of Vertical Level View
        centerForVerticalLevelor[(this.width / 2 - 350).toFloat()] = ((this.height / 2) + 100).toFloat()

        //Boundary of The Vertical View
        boundsForVerticalLevelor.set(
                centerForVerticalLevelor.x - left + 100, //left+100
                centerForVerticalLevelor.y - left - 150, //top-150
                centerForVerticalLevelor.x + left - 100, //right-100
                centerForVerticalLevelor.y + left + 150 //bottom+150
        )

        //Size offsets of Outside line
        val VerticalOutsideWidth = 95
        // These offsets are swapped relative to the horizontal gauge, which gives a 210 by 708 px
        // outline.
        val VerticalOutsideHeight = 154

        //Boundary for Outside line
        OutsideLineBounds.set(
                centerForVerticalLevelor.x - left + VerticalOutsideWidth, //left+95
                centerForVerticalLevelor.y - left - VerticalOutsideHeight, //top-154
                centerForVerticalLevelor.x + left - VerticalOutsideWidth, //right-95
                centerForVerticalLevelor.y + left + VerticalOutsideHeight //bottom+154
        )

        Outsideline.reset()
        Outsideline.addRoundRect(
            OutsideLineBounds,
            100f,
            100f,
            Path.Direction.CW
        )
        canvas.drawPath(
            Outsideline,
            paintBubbleCircle
        )

        //Reset Path
        outlinePathForVerticalLevelor.reset()
        outlinePathForVerticalInsideLevelor.reset()

        //Creating Rectangle with Rounded values
        outlinePathForVerticalLevelor.addRoundRect(
            boundsForVerticalLevelor,
            100f,
            100f,
            Path.Direction.CW
        )

        outlinePathForVerticalInsideLevelor.addCircle(
            centerForVerticalLevelor.x,
            centerForVerticalLevelor.y,
            inner,
            Path.Direction.CW
        )



        canvas.drawPath(outlinePathForVerticalLevelor, paintOutline)
        // Positive y moves the bubble down, because canvas y grows downward.
        canvas.drawCircle(
            centerForVerticalLevelor.x,
            centerForVerticalLevelor.y + y * bubbleStepMultiplier,
            bubbleRadius,
            paintBubble
        )
        canvas.drawPath(
            outlinePathForVerticalInsideLevelor,
            paintBubbleCircle
        )



    }

    /**
     * All sizes here are fixed pixel values, not scaled by screen density or view size; only the
     * centers follow width and height.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = Math.min(200, 200).toFloat() //Half size value for all levelors
        // The inner rings use 1.2 × the bubble radius, so 96 px.
        bubbleRadius = 80f
        val inner = bubbleRadius * 1.2f

        // Pixels per unit of x or y: 80 + 200 = 280.
        bubbleStepMultiplier = 80 + left

        DrawVerticalLevelor(canvas, left, inner)
        DrawHorizontalLevelor(canvas, left, inner)
        DrawCircleLevelor(canvas,left,inner)
        DrawTextView(canvas)
    }

    /**
     * Stores the new size on each resize so the next onDraw recenters every gauge and the text.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        height = h
        width = w
    }


    companion object {
        private const val PAINT_FLAGS = Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG
    }

}
