/*
 * Simplifies a polyline stored as alternating x, y floats using the Douglas-Peucker method. The
 * simplify method finds the inner point farthest from the line through the first and last points.
 * If that distance is above epsilon, it simplifies the two pieces split at that point and joins
 * them with concat; otherwise only the endpoints are kept. LineSegment caches the line's terms so
 * each distance test is cheap.
 */
package geometry.simplify;

import android.annotation.TargetApi;
import android.os.Build;

import java.util.Arrays;

/**
 * PolylineSimplifier使用Douglas-Peucker算法简化折线
 * 折线的点以x、y交替存放在float数组中，返回简化后的新数组
 */
public class PolylineSimplifier {
    /**
     * Needs at least two points (four floats) and leaves the input unchanged, because each piece
     * is copied. Example: (0,0),(2,3),(4,0) with epsilon 5 gives a distance of 3 for (2,3), which
     * is not above 5, so the result is [0,0,4,0].
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public float[] simplify(float[] points, float epsilon) {
        //查找最远的点
        float maxDi = 0;
        int index = 0;
        final LineSegment lineSegment = new LineSegment(points[0], points[1],
                points[points.length - 2], points[points.length - 1]);
        // Steps by 2 over inner points only, since the endpoints lie on the line.
        for (int i = 2; i < points.length - 2; i += 2) {
            final float Di = lineSegment.distanceTo(points[i], points[i + 1]);
            if (Di > maxDi) {
                // index is the x offset of the farthest point. Both pieces contain that point: the
                // first ends at index+1, and the second starts at index.
                index = i;
                maxDi = Di;
            }
        }
        //如果最大距离大于ε，用一个递归调用来匹配
        if (maxDi > epsilon) {
            //从第一个点到拐角的第1片
            float[] recursiveResult1 = simplify(Arrays.copyOfRange(points, 0, index + 2), epsilon);
            //第2片到最后一点
            float[] recursiveResult2 = simplify(Arrays.copyOfRange(points, index, points.length), epsilon);
            // 构建结果列表
            return concat(recursiveResult1, recursiveResult2);
        } else {
            return lineSegment.getPoints();
        }
    }

    /**
     * Joins the arrays, in argument order, into one new array sized by their total length.
     */
    public float[] concat(float[]... points) {
        int len = 0;
        for (float[] arr : points) {
            len += arr.length;
        }
        float[] result = new float[len];
        int i = 0;
        for (float[] arr : points) {
            for (float p : arr) {
                result[i++] = p;
            }
        }
        return result;
    }

    /**
     * 这个LineSegment类是PolylineSimplifier的一个辅助类。它表示经过两点的直线
     * 他的主要目的是计算一个点到该直线的距离
     */
    private class LineSegment {
        //缓存以提高距离测试性能
        public float dx;
        public float dy;
        //缓存的交叉计算
        public float cross1;
        public float cross2;
        //线段的长度
        public float length;
        //端点
        public float[] points;

        public LineSegment(float x1, float y1, float x2, float y2) {
            //计算坐标差
            dx = (x1 - x2);
            dy = (y1 - y2);
            //缓存交叉计算
            cross1 = x1 * y2;
            cross2 = x2 * y1;
            length = (float) Math.sqrt(dx * dx + dy * dy);
            points = new float[]{x1, y1, x2, y2};
        }


        /**
         * Perpendicular distance to the unbounded line through the endpoints: the cross-product
         * term divided by the length. Example: line (0,0)-(4,0) and point (2,3) give crossdiff 0*2
         * - (-4)*3 = 12, and 12 / 4 = 3.
         */
        public float distanceTo(float x, float y) {
            //计算一个点到直线的距离
            float crossdiff = (((dy) * x - (dx) * y + cross1 - cross2));
            return Math.abs(crossdiff) / length;
        }

        public float[] getPoints() {
            return points;
        }
    }
}
