/*
 * Static helpers for the scene's 3D math: degree-based trigonometry, angle comparison, a
 * line–plane intersection, and shared 4x4 transform matrices whose entries the setMatrix_ methods
 * overwrite in place. sin and cos first reduce their degree input with standardAngle, arcsin
 * searches using that sin, and left_Right, clipAngle and getNearestAngle all work on angles
 * reduced to [0, 360). The matrices and the vector returned by getCross are shared static state,
 * so each setter or call replaces what the previous one left.
 */
package telravan.framework.game.scene;

public class Maths {
	/**
	 * Identity matrix with the translation in column 3 of rows 0–2, where setMatrix_Trans writes;
	 * one shared instance for every caller.
	 */
	public static float[][] MATRIX_TRANS = {{1, 0, 0, 0},
											{0, 1, 0, 0},
											{0, 0, 1, 0},
											{0, 0, 0, 1}};								 		
	/**
	 * Only the bottom-right 1 is preset; the diagonal scale factors stay zero until
	 * setMatrix_Scale fills them.
	 */
	public static float[][] MATRIX_SCALE = {{0, 0, 0, 0},
										    {0, 0, 0, 0},
										    {0, 0, 0, 0},
										    {0, 0, 0, 1}};
	/**
	 * Each rotation matrix keeps the 1 on its own axis and the homogeneous 1; setMatrix_R_* fill
	 * the four cos/sin entries of the other two axes.
	 */
	public static float[][] MATRIX_ROTATE_X = {{1, 0, 0, 0},
						  					   {0, 0, 0, 0},
						  					   {0, 0, 0, 0},
						  					   {0, 0, 0, 1}};	
	public static float[][] MATRIX_ROTATE_Y = {{0, 0, 0, 0},
							  				   {0, 1, 0, 0},
							  				   {0, 0, 0, 0},
							  				   {0, 0, 0, 1}};
	public static float[][] MATRIX_ROTATE_Z = {{0, 0, 0, 0},
							  				   {0, 0, 0, 0},
							  				   {0, 0, 1, 0},
							  				   {0, 0, 0, 1}};
	/**
	 * Zero used for the exact-equality tests in getCross and getNearestAngle.
	 */
	private final static float X = 0;
	private final static float ST_1 = 1;
	public final static long LARGE_LIMIT = Integer.MAX_VALUE;
	private final static float DEGREE_90 = 90.0f;
	private final static float DEGREE_360 = 360.0f;														
	private final static float DEGREE_180 = 180.0f;														
	
	public static void setMatrix_Trans(float x,float y,float z){
		MATRIX_TRANS[0][3] = x;
		MATRIX_TRANS[1][3] = y;
		MATRIX_TRANS[2][3] = z;
	}
	
	public static void setMatrix_Trans_SD(float x,float y,float z) {
		MATRIX_TRANS[0][3] = x;
		MATRIX_TRANS[1][3] = y;
		MATRIX_TRANS[2][3] = z;
	}
	
	public static void setMatrix_Scale(float x,float y,float z){
		MATRIX_SCALE[0][0] = x;
		MATRIX_SCALE[1][1] = y;
		MATRIX_SCALE[2][2] = z;
	}
	
	public static void setMatrix_R_X(float c,float s) {
		MATRIX_ROTATE_X[1][1] = c;		MATRIX_ROTATE_X[1][2] = -s;
		MATRIX_ROTATE_X[2][1] = s; 		MATRIX_ROTATE_X[2][2] = c;		
	}	
	
	public static void setMatrix_R_Y(float c,float s) {
		MATRIX_ROTATE_Y[0][0] = c;		MATRIX_ROTATE_Y[0][2] = s;
		MATRIX_ROTATE_Y[2][0] = -s; 	MATRIX_ROTATE_Y[2][2] = c;
	}	
	
	public static void setMatrix_R_Z(float c,float s) {
		MATRIX_ROTATE_Z[0][0] = c;		MATRIX_ROTATE_Z[0][1] = -s;
		MATRIX_ROTATE_Z[1][0] = s; 		MATRIX_ROTATE_Z[1][1] = c;
	}
	
	/**
	 * Takes degrees; the angle is reduced to [0, 360) before the conversion to radians.
	 */
	public static float sin(float angle) {
		return (float)Math.sin(Math.toRadians(Maths.standardAngle(angle)));
	}
	
	public static float cos(float angle) {
		return (float)Math.cos(Math.toRadians(Maths.standardAngle(angle)));
	}
	
	/**
	 * Binary search for the angle in [-90, 90] whose sine is the given number.
	 */
	public static float arcsin(float number) {
		float leftAngle = -DEGREE_90;
		float rightAngle = DEGREE_90;
		float midAngle = 0;
		// Halves [-90, 90] until the float midpoint can no longer move off an endpoint; inputs
		// outside [-1, 1] converge to -90 or 90. Example: 0.5 gives mid 0 (sin 0 < 0.5, so left
		// becomes 0), then mid 45 (sin 0.707 > 0.5, so right becomes 45), then 22.5, and so on
		// toward 30.
		while (midAngle != leftAngle && midAngle != rightAngle) {
			float midNumber = Maths.sin(midAngle);
			if (number > midNumber) {
				leftAngle = midAngle;
			} else if (number < midNumber) {
				rightAngle = midAngle;
			} else {
				return midAngle;
			}
			midAngle = (leftAngle+rightAngle)/2;
		}
		return midAngle;
	}
	
	public static float sqrt(float x) {
		return (float)Math.sqrt(x);
	}
	
	// intersection of a line (defined by two points) with a plane
	private static Vector3D vFL_Cross = new Vector3D();
	/**
	 * @param L0 from
	 * @param L1 to
	 * @param Fn vector on p-plane
	 * @param Fp a point on p-plane
	 */
	public static Vector3D getCross(Vector3D L0,Vector3D L1,Vector3D Fn,Vector3D Fp){
		// Solves Fn·(P − Fp) = 0 for the point P on the line through L0 and L1, so Fn acts as the
		// plane normal; null means the line direction is perpendicular to Fn. The result is the
		// shared vFL_Cross, overwritten by the next call, so callers must copy it to keep it.
		float x0,y0,z0,x1,y1,z1,x3,y3,z3,x4,y4,z4,Xn,Yn,Zn;
		x0 = L0.x; y0 = L0.y; z0 = L0.z;
		x1 = L1.x; y1 = L1.y; z1 = L1.z;
		x3 = Fp.x; y3 = Fp.y; z3 = Fp.z;
		x4 = Fn.x; y4 = Fn.y; z4 = Fn.z;
		// When x is constant along the line, x is fixed and y is solved instead (or z, if y is
		// also constant), which avoids dividing by x1 - x0.
		if ( x1 == x0 ) {
			Xn = x0;
			if( y1 == y0 ){
				if( z4 == X ){
					return null;
				}
				Yn = y0;
				Zn = z3 - ( x4 * ( x0-x3 ) + ( y0-y3 ) * y4 ) / z4;
			}else{
				float x11 = ( z1-z0 ) * z4;
				if( ( ( y1-y0 ) * y4 + x11 ) == X ){
					return null;
				}
				Yn = ( ( y3 * y4 - x4 * ( x0-x3 ) - z4 * ( z0-z3 ) ) * ( y1-y0 ) + y0 * z4 * ( z1-z0 ) ) / ( ( y1-y0 ) * y4 + x11 );
				Zn = ( Yn-y0 ) * ( z1-z0 ) / ( y1-y0 ) + z0;
			}
		}else{
			if( ( ( x1-x0 ) * x4 + ( y1-y0 ) * y4 + ( z1-z0 ) * z4 ) == X ){
				return null;
			}
			
			// Example: L0 (0,0,0), L1 (1,1,0), Fn (1,0,0), Fp (2,0,0) give a denominator of 1 and
			// Xn = 2; the line's slopes then give Yn = 2 and Zn = 0.
			Xn = ( ( ( y1-y0 ) * y4 + ( z1-z0 ) * z4 ) * x0 + ( x4 * x3 - ( y0-y3 ) * y4 - z4 * ( z0-z3 ) ) * ( x1-x0 ) ) / ( ( x1-x0 ) * x4 + ( y1-y0 ) * y4 + ( z1-z0 ) * z4 );
			Yn = ( Xn-x0 ) * ( y1-y0 ) / ( x1-x0 ) + y0;
			Zn = ( Xn-x0 ) * ( z1-z0 ) / ( x1-x0 ) + z0;
		}
		
		Vector3D d=null;
		try{
			vFL_Cross.setValue(Xn, Yn, Zn);
			d = vFL_Cross;
		}catch(ArithmeticException e){
			d = null;
		}
		
		return d;
	}
	
	/**
	 * 判断旋转方向
	 */
	public static boolean isDeasil(int n0,int n1,int n2){
		// True only for the three cyclic orders of 0, 1, 2; any other triple, including one with
		// repeats, gives false.
		boolean res = false;
		if( (n0 == 0 && n1 == 1 && n2 == 2) || 
			(n0 == 1 && n1 == 2 && n2 == 0) ||
			(n0 == 2 && n1 == 0 && n2 == 1) ){
			res = true;
		}
		return res;
	}
	
	/**
	 * 计算标准角
	 */
	public static float standardAngle(float angle) {
		// Java's % keeps the dividend's sign, so negative remainders are shifted up: -30 gives
		// 330, and 725 gives 5.
		float f = angle%DEGREE_360;
		return (f<0.0f)?(f+DEGREE_360):f;
	}
	
	/**
	 * a在b的左侧
	 */
	public static boolean left_Right(float angleA,float angleB) {
		angleA = Maths.standardAngle(angleA);
		angleB = Maths.standardAngle(angleB);
		// When the two angles are less than 180 apart, the larger one is on the left; otherwise
		// the gap wraps through 0 and the test flips, so A = 10 and B = 350 give true.
		return (Math.abs(angleA-angleB) < DEGREE_180)?(angleA>angleB):(angleA<angleB);
	}
	
	public static float clipAngle(float angleA,float angleB) {
		float abs = Math.abs(Maths.standardAngle(angleA)-Maths.standardAngle(angleB));
		// Shortest separation, in [0, 180]: 350 and 10 differ by 340, which is returned as 20.
		return (abs<DEGREE_180)?abs:(360.0f-abs);
	}
	
	
	
	/**
	 * 计算中心点最近的角度
	 */
	public static float getNearestAngle(Vector2D v) {
		float x = v.x;
		float y = v.y;
		return Maths.getNearestAngle(x, y);
	}
	
	public static float getNearestAngle(float x,float y) {
		float abR = Maths.sqrt(x*x+y*y);
		// A zero vector has no direction and yields -1, which lies outside [0, 360).
		if(abR == X) {
			return -1;
		} else {	
			// The quadrant tests map the arcsin of |x|/r onto a full turn, with 0 along +y, 90
			// along -x, 180 along -y and 270 along +x. For example, (1, 0) gives 90 + 180 = 270,
			// and (1, 1) gives -45, which is normalised to 315.
			float angleTarget = Maths.arcsin(Math.abs(x/abR));

			if (y <= 0){//第一、二象限
				if (x >= 0){//第二象限
					angleTarget += DEGREE_180;
				} else{//第一象限
					angleTarget = DEGREE_180 - angleTarget;
				}
			} else if(x > 0){//第三象限
				angleTarget = -angleTarget;
			}			
			
			return standardAngle(angleTarget);
		}
	}

	/**
	 * 计算屏幕最近的角度
	 */
	public static float getNearestXZAngle(Vector3D cp) {
		// Works in the XZ plane with z negated, so the 0 direction from getNearestAngle falls
		// along -z.
		return getNearestAngle(cp.x,-cp.z);
	}
}
