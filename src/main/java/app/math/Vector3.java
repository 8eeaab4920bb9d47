package app.math;

/**
 * Mutable vector whose operations change this instance in place, except cross, which returns a new
 * one. ZERO and the UNIT constants are shared instances with public fields, so callers must not
 * modify them.
 */
public final class Vector3 {
	
	/** Three zero values */
	public static final Vector3 ZERO  = new Vector3(0.0f, 0.0f, 0.0f);
	
	/** Unit vector along the x axis */
	public static final Vector3 UNIT_X = new Vector3(1.0f, 0.0f, 0.0f);
	
	/** Unit vector along the y axis */
	public static final Vector3 UNIT_Y = new Vector3(0.0f, 1.0f, 0.0f);
	
	/** Unit vector along the z axis */
	public static final Vector3 UNIT_Z = new Vector3(0.0f, 0.0f, 1.0f);

	/** The x value of the vector */
	public float x;
	
	/** The y value of the vector */
	public float y;
	
	/** The z value of the vector */
	public float z;

	
	/** Constructs a vector with the given float components */
	public Vector3(final float x, final float y, final float z) {
		setComponents(x, y, z);
	}

	/** Constructs a vector from the given vector */
	public Vector3(final Vector3 v) {
		set(v);
	}

	/** Constructs a vector with the given components */
	public Vector3(final float[] components) {
		// Only indices 0 to 2 are read. A shorter array throws ArrayIndexOutOfBoundsException, and
		// extra elements are ignored.
		setComponents(components[0], components[1], components[2]);
	}

	/** Constructs an empty vector to be constructed later */
	public Vector3() {
	}

	//---------------------------------------------------------------------
	//    Operations
	//---------------------------------------------------------------------
	
	/** Returns the length of this vector */
	public final float length() {
		// Example: (3, 4, 0) has squared length 25 and length 5.
		return (float)Math.sqrt(lengthSquared());
	}
	
	/** Returns the squared length of the vector */
	public final float lengthSquared() {
		final float x = this.x;
		final float y = this.y;
		final float z = this.z;
		return x * x + y * y + z * z;
	}

	/**
	 * Convenience function for setting all components of the vector at once
	 */
	public final void setComponents(final float x, final float y, final float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	/** Sets this vector to all zeros */
	public final void setZero() {
		setComponents(0, 0, 0);
	}

	/** Set this vector to the given vector */
	public final void set(final Vector3 v) {
		x = v.x;
		y = v.y;
		z = v.z;
	}

	/** Scales this vector to the length of 1 unless its length is zero.
	 *         Returns the length before scaling
	 */
	public final float normalize() {
		final float l = length();
		// Only an exact zero length is skipped, because 0/0 would turn every component into NaN.
		// Very small nonzero lengths are still divided.
		if (l != 0) {
			x /= l;
			y /= l;
			z /= l;
		}
		// Returns the length before scaling. For example, (3, 4, 0) becomes (0.6, 0.8, 0) and 5 is
		// returned.
		return l;
	}
	
	/** Adds the given vector to this vector */
	public final void add(final Vector3 v) {
		x += v.x;
		y += v.y;
		z += v.z;
	}
	
	/** Adds the components to the current values */
	public final void addComponents(final float x, final float y, final float z) {
		this.x += x;
		this.y += y;
		this.z += z;
	}
	
	/** Subtracts the given vector from this vector */
	public final void subtract(final Vector3 v) {
		x -= v.x;
		y -= v.y;
		z -= v.z;
	}

	/** Divides all components by the scalar unless it is zero */
	public final void divide(final float s)
	{
		// A zero divisor leaves the vector unchanged instead of producing infinities or NaN.
		if (s != 0) {
			x /= s;
			y /= s;
			z /= s;
		}
	}

	/** Subtracts the given vector multiplied by the scalar from this vector */
	public final void subtractScaled(final Vector3 v, final float scalar)
	{
		// Example: this (5, 5, 5), v (1, 2, 0) and scalar 2 give (3, 1, 5).
		x -= v.x * scalar;
		y -= v.y * scalar;
		z -= v.z * scalar;
	}

	/**
	 * Multiplies every component by the scalar in place.
	 */
	public final void scale(final float scalar) {
		x = x * scalar;
		y = y * scalar;
		z = z * scalar;
	}

	/** Multiplies this vector component-wise with the given vector */
	public final void multiply(final Vector3 v) {
		// Component-wise product, not a dot or cross product. (1, 2, 3) times (2, 2, 0) gives (2,
		// 4, 0).
		x *= v.x;
		y *= v.y;
		z *= v.z;
	}
	
	/** Returns the dot product between this and the given vector */
	public final float dot(final Vector3 v) {
		return x * v.x + y * v.y + z * v.z;
	}
	
	/** Returns the cross product of this and the given vector
	 * @param v vector
	 */
	public final Vector3 cross(final Vector3 v) {
		// Neither operand is modified. Order matters, because a × b equals -(b × a). UNIT_X ×
		// UNIT_Y gives (0, 0, 1).
		final float thisY = this.y;
		final float vZ = v.z;
		final float thisZ = this.z;
		final float vY = v.y;
		final float vX = v.x;
		final float thisX = this.x;
		return new Vector3(thisY * vZ - thisZ * vY, thisZ * vX - vZ *  thisX, thisX * vY - thisY * vX);
	}
	
	/** Returns the squared distance between the given point and this vector as if they were points */
	public final float distanceSquared(final Vector3 v) {
		// Avoids the square root, so compare the result with squared thresholds.
		final float dx = x - v.x;
		final float dy = y - v.y;
		final float dz = z - v.z;
		return dx * dx + dy * dy + dz * dz;
	}
	
	/** Returns whether the dot product with the given vector is positive */
	public final boolean hasPositiveDot(final Vector3 v) {
		// The check is strict, so perpendicular vectors (dot 0) return false.
		return dot(v) > 0;
	}
}
