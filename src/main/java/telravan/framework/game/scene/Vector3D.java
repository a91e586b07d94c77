/*
 * Holds a mutable 3D point or direction and applies vector arithmetic and matrix transforms to it.
 * add, dec, multiply, multiply_ratio and outerProduct write into one static temporary shared by
 * all instances and return it by reference, so each result must be copied before the next such
 * call. Transforms fill a matrix held by Maths and apply it in place through computeMatrix.
 */
package telravan.framework.game.scene;

public class Vector3D {
	public float x;
	public float y;
	public float z;
	/**
	 * Shared scratch result; every call that returns it overwrites the value any earlier caller
	 * still holds.
	 */
	private static Vector3D vectorTemp = new Vector3D();
	public Vector3D() {

	}

	public Vector3D(float xT, float yT, float zT) {
		setValue(xT, yT, zT);
	}

	public Vector3D(Vector3D v) {
		setValue(v.x, v.y, v.z);
	}

	public void setX(float xT) {
		this.x = xT;
	}

	public void setY(float yT) {
		this.y = yT;
	}

	public void setZ(float zT) {
		this.z = zT;
	}
	public void setValue(float xT, float yT, float zT) {
		this.x = xT;
		this.y = yT;
		this.z = zT;
	}
	public void setValue(Vector3D v) {
		this.x = v.x;
		this.y = v.y;
		this.z = v.z;
	}

	public Vector3D add(Vector3D v) {
		vectorTemp.setValue(this.x + v.x, this.y + v.y, this.z + v.z);

		return vectorTemp;

	}

	public Vector3D dec(Vector3D v) {
		vectorTemp.setValue(this.x - v.x, this.y - v.y, this.z - v.z);

		return vectorTemp;
	}

	public Vector3D multiply(int n) {	
		vectorTemp.setValue(this.x * n, this.y * n, this.z * n);
		return vectorTemp;

	}
	/**
	 * Computes (x*n)/m in float; for x=9, n=2, m=3 the result x is 6. An m of zero yields infinity
	 * or NaN.
	 */
	public Vector3D multiply_ratio(int n,int m){
		vectorTemp.setValue(x*n/m, y*n/m, z*n/m);
		return vectorTemp;
	}
	public float innerProduct(Vector3D v) {
		float t=this.x * v.x + this.y * v.y + this.z * v.z;

		return t;

	}

	public static float innerProduct(Vector3D v1, Vector3D v2) {
		return v1.x * v2.x + v1.y * v2.y + v1.z * v2.z;
	}

	/**
	 * Cross product: (1,0,0) crossed with (0,1,0) gives (0,0,1).
	 */
	public Vector3D outerProduct(Vector3D v) {	

		vectorTemp
				.setValue(this.y * v.z - this.z * v.y, this.z * v.x - this.x
						* v.z, this.x * v.y - this.y * v.x);
		return vectorTemp;
	}

	public static Vector3D outerProduct(Vector3D v1, Vector3D v2) {
		vectorTemp.setValue(v1.y * v2.z - v1.z * v2.y, v1.z * v2.x - v1.x
				* v2.z, v1.x * v2.y - v1.y * v2.x);
		return vectorTemp;
	}

	public void translate(float xT, float yT, float zT){
		Maths.setMatrix_Trans(xT, yT, zT);
		computeMatrix(Maths.MATRIX_TRANS);
	}
	public void translate(Vector3D v){
		Maths.setMatrix_Trans(v.x, v.y, v.z);
		computeMatrix(Maths.MATRIX_TRANS);
	}
	/**
	 * Fills a matrix through its own Maths setter but applies MATRIX_TRANS, the matrix translate
	 * also uses.
	 */
	public void translate_SD(float xT, float yT, float zT){
		Maths.setMatrix_Trans_SD(xT, yT, zT);
		computeMatrix(Maths.MATRIX_TRANS);
	}
	public void scale(float xT, float yT, float zT){
		Maths.setMatrix_Scale(xT, yT, zT);
		computeMatrix(Maths.MATRIX_SCALE);
	}
	public void rotateX(float angle){
		Maths.setMatrix_R_X(Maths.cos(angle), Maths.sin(angle));
		computeMatrix(Maths.MATRIX_ROTATE_X);
	}
	public void rotateY(float angle){
		Maths.setMatrix_R_Y(Maths.cos(angle), Maths.sin(angle));
		computeMatrix(Maths.MATRIX_ROTATE_Y);
	}
	public void rotateZ(float angle){
		Maths.setMatrix_R_Z(Maths.cos(angle), Maths.sin(angle));
		computeMatrix(Maths.MATRIX_ROTATE_Z);
	}
	public float absoluteValue(){
		return Maths.sqrt(this.x*this.x+this.y*this.y+this.z*this.z);
	}
	/**
	 * Skips the square root, which is enough for comparing lengths.
	 */
	public float squareValue() {
		return this.x*this.x+this.y*this.y+this.z*this.z;
	}
	/**
	 * 计算与v的距离
	 * @param v
	 */
	public float distanceTo(Vector3D v){
		// Overwrites the shared temporary through dec.
		Vector3D vDiff = dec(v);
		return vDiff.absoluteValue();
	}
	public float squareDistanceTo(Vector3D v){
		Vector3D vDiff = dec(v);
		return vDiff.squareValue();
	}
	/**
	 * Treats the vector as a point with w=1 and uses the first three rows; results go to locals
	 * first so each row reads the original coordinates. With an identity 3x3 part and last column
	 * (0,70,0), (1,2,3) becomes (1,72,3).
	 */
	private void computeMatrix(float[][] matrix) {
		float tx = matrix[0][0] * this.x + matrix[0][1] * this.y
				+ matrix[0][2] * this.z + matrix[0][3] * 1;
		float ty = matrix[1][0] * this.x + matrix[1][1] * this.y
				+ matrix[1][2] * this.z + matrix[1][3] * 1;
		float tz = matrix[2][0] * this.x + matrix[2][1] * this.y
				+ matrix[2][2] * this.z + matrix[2][3] * 1;
		this.x = tx;
		this.y = ty;
		this.z = tz;
	}

	public String toInfo(){
		return "[ "+x+","+y+","+z+" ]";
	}
	public void printValue(String s){
		System.out.println(s+":"+x+","+y+","+z);
	}
}
