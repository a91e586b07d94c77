/*
 * Projects 3D meshes onto a 2D viewport and paints them as filled triangles or sprite billboards,
 * mostly farthest first. A frame follows a fixed order. First the caller runs resetPaintBuffer.
 * Then it passes meshes through projectModel or projectMesh, which cull and clip them against a
 * near point ahead of the camera and store each slice with a depth. Finally it runs
 * orderPaintBuffer and then flushPaintBuffer, which projects and draws the slices in sorted order.
 * Position, yaw and pitch change through the move, rotate, navigate and set methods, each of which
 * calls rebuildDirection. Scratch vectors and arrays, some static, are reused between calls.
 */
package telravan.framework.game.scene;

import com.sf.utils.ui.Graphics;

import java.util.ArrayList;

import telravan.framework.game.common.ConstGame;
import telravan.framework.game.common.UserConsts;

public class Camera {

	/**
	 * Static, so setFlat on any camera changes this for every Camera. It sets the length of
	 * direction and scales the projection in projectPoint.
	 */
	private static int FLAT_NEAR = 1;
	private static int FLAT_FAR = 2048;
	private int cameraStep = 128;
	/**
	 * Half-angle in degrees used to turn direction into the left, right, up and down edge vectors.
	 */
	private static final int viewAngle = 45;
	/**
	 * Point one direction-length ahead of position. A vertex counts as in front only when its dec
	 * against this point has a positive inner product with direction.
	 */
	public Vector3D position_NEAR = null;
	/**
	 * Static scratch for projectMesh holding the corner positions of the current triangle: indexIn
	 * for corners in front, indexOut for corners behind.
	 */
	private static int[] indexIn = new int[3];
	private static int[] indexOut = new int[3];

	/**
	 * Capacity of the paint buffer; addToPaintBuffer drops any slices beyond it.
	 */
	private int MESH_MAX = 400;
	/**
	 * Slices for this frame. Each is either a caller's mesh held by reference or a filled entry
	 * from paintBufferContainer.
	 */
	private Mesh[] paintBuffer;
	/**
	 * Preallocated three-vertex meshes reused each frame for polygon slices.
	 * paintBufferContainerLen only grows together with paintBufferLen, so it never passes
	 * MESH_MAX.
	 */
	private Mesh[] paintBufferContainer;
	/**
	 * Draw order from the sort: entry i holds the paintBuffer slot that is drawn i-th.
	 */
	private int[] paintBufferIndexs;
	/**
	 * Squared distance from position for each slot, truncated to int.
	 */
	private int[] paintBufferDeeps;
	/**
	 * Sort keys for orderPaintBuffer_new. They are swapped in step with paintBufferIndexs during
	 * the sort.
	 */
	public int[] sortNumber;
	private int paintBufferLen;
	private int paintBufferContainerLen;
	private ArrayList<Mesh> mesh_buf;
	private static Vector3D v_add = new Vector3D();

	/**
	 * Scratch vectors: vPaint3D holds the triangle that addToPaintBuffer reads, and vPaint2D holds
	 * the projected corners that the paint methods read.
	 */
	public final Vector2D[] vPaint2D = new Vector2D[3];
	public final Vector3D[] vPaint3D = new Vector3D[3];
	/**
	 * Returned by projectPoint and overwritten on every call.
	 */
	public final Vector2D vector2DTemp = new Vector2D();
	private Vector3D V_A = new Vector3D();
	private Vector3D V_B = new Vector3D();
	private Vector3D V_C = new Vector3D();
	private Vector3D V_CS1 = new Vector3D();
	private Vector3D V_CS2 = new Vector3D();

	private Vector3D position;
	private Vector3D positionTemp;
	public Vector3D direction;
	public Vector3D directionL;
	public Vector3D directionR;
	public Vector3D directionU;
	public Vector3D directionD;
	/**
	 * Yaw in degrees. The navigate methods keep it in [0,360), but rotateLR can leave it negative.
	 */
	private float yaw_angle;
	private float pitch_angle;// [-90, 90]

	private float xTemp1;
	private float xTemp2;
	private float xTemp3;
	private float yTemp1;
	private float yTemp2;
	private float yTemp3;
	private float xmin;
	private float xmax;
	private float ymin;
	private float ymax;
	private float largestValue = 0;

	/**
	 * Screen position of the view axis. Projected x is added to it and projected y is subtracted
	 * from it, so positive y points up on screen.
	 */
	private int offsetX = ConstGame.VIEWPORT_CENTER_X;
	private int offsetY = ConstGame.VIEWPORT_CENTER_Y;

	public Camera() {
		init();
	}

	/**
	 * rebuildDirection has to come after position and the direction vectors are created, because
	 * it writes all of them.
	 */
	private void init() {

		MESH_MAX = 400;
		paintBuffer = new Mesh[MESH_MAX];
		paintBufferContainer = new Mesh[MESH_MAX];
		paintBufferIndexs = new int[MESH_MAX];
		paintBufferDeeps = new int[MESH_MAX];
		sortNumber = new int[MESH_MAX];
		paintBufferLen = 0;
		paintBufferContainerLen = 0;

		position = new Vector3D();
		positionTemp = new Vector3D();

		direction = new Vector3D();
		directionL = new Vector3D();
		directionR = new Vector3D();
		directionU = new Vector3D();
		directionD = new Vector3D();
		position_NEAR = new Vector3D();

		yaw_angle = 0;
		pitch_angle = 0;
		rebuildDirection();

		for (int i = 0; i < vPaint2D.length; i++) {
			vPaint2D[i] = new Vector2D();
			vPaint3D[i] = new Vector3D();
		}
		// Each container slot is a three-vertex mesh, so addToPaintBuffer can copy a triangle into
		// it without allocating.
		for (int i = 0; i < paintBufferContainer.length; i++) {
			paintBufferContainer[i] = new Mesh(3);
		}
	}

	/**
	 * Takes effect in direction and position_NEAR only on the next rebuildDirection call.
	 */
	public void setFlat(int near) {
		FLAT_NEAR = near;
	}

	/**
	 * Points the camera along v: yaw comes from Maths.getNearestXZAngle and pitch from
	 * Maths.arcsin of v.y over the length of v. A yaw result of -1 leaves the camera unchanged,
	 * and a zero-length v keeps the old pitch.
	 */
	public void setDirection(Vector3D v) {
		float abR = v.absoluteValue();
		float lookT = Maths.getNearestXZAngle(v);
		if (lookT != -1) {
			yaw_angle = lookT;
			if (abR != 0) {
				pitch_angle = Maths.arcsin(v.y / abR);
			}
			rebuildDirection();
		}
	}

	public int getStep() {
		return cameraStep;
	}

	/**
	 * Turns yaw two thirds of the way toward v's angle, going the shorter way round; pitch is not
	 * changed. Example: yaw 350 and target 10 give change -340, so the short gap of 20 becomes
	 * 13.33, and yaw becomes (350+360+13.33)%360 = 3.33. Yaw 0 and target 90 give yaw 60.
	 */
	public void naviDirection(Vector3D v) {
		float angle_look = Maths.getNearestXZAngle(v);
		if (angle_look != -1) {
			float change = angle_look - yaw_angle;
			float maxChange = Math.abs(change);
			if (maxChange > 180) {
				maxChange = (360 - maxChange) * 2 / 3;
				if (change > 0) {
					change = -maxChange;
				} else {
					change = maxChange;
				}
			} else if (change != 0) {
				maxChange = maxChange * 2 / 3;
				if (change > 0) {
					change = maxChange;
				} else {
					change = -maxChange;
				}
			}

			// Adding 360 before % keeps the result non-negative as long as yaw plus change stays
			// above -360.
			yaw_angle += 360 + change;
			yaw_angle = yaw_angle % 360;
			rebuildDirection();
		}
	}

	/**
	 * Same turn as the vector overload, but the caller passes the target yaw directly, with -1
	 * meaning no change. The step is Maths.sqrt of the gap, truncated to int.
	 */
	public void naviDirection(int angle_look) {
		if (angle_look != -1) {
			float change = angle_look - yaw_angle;
			float maxChange = Math.abs(change);
			if (maxChange > 180) {
				maxChange = (int) (Maths.sqrt(360 - maxChange));
				if (change > 0) {
					change = -maxChange;
				} else {
					change = maxChange;
				}
			} else if (change != 0) {
				maxChange = (int) (Maths.sqrt(maxChange));
				if (change > 0) {
					change = maxChange;
				} else {
					change = -maxChange;
				}
			}

			yaw_angle += 360 + change;
			yaw_angle = yaw_angle % 360;
			rebuildDirection();
		}
	}

	/**
	 * Projects each mesh of the model in array order; a null meshData adds nothing.
	 */
	public void projectModel(Model model) {
		Mesh[] meshData = model.meshData;

		if (meshData != null) {
			for (int i = 0; i < meshData.length; i++) {
				projectMesh(meshData[i]);
			}
		} else {
			return;
		}
	}

	/**
	 * Culls and clips one mesh, then appends its visible triangles to the paint buffer through
	 * vPaint3D. Meshes with type >= 0 are billboards, and their first three vertices are taken
	 * unclipped. Other meshes are one triangle or a quad split into two, which are tested against
	 * the edge vectors and clipped against the near point.
	 */
	public void projectMesh(Mesh mesh) {
		int i;
		Vector3D vn;
		/* exit when all of the mesh's vertices are behind the camera */
		for (i = 0; i < mesh.getVertexNum(); i++) {
			vn = mesh.vertex_list[i].dec(position_NEAR);
			if (vn.innerProduct(direction) > 0) {
				break;
			} else if (i == mesh.getVertexNum() - 1) {
				return;
			}
		}

		if (mesh.getMeshType() >= 0) { /* force into paintBuffer which is 2D */
			vPaint3D[0].setValue(mesh.vertex_list[0]);
			vPaint3D[1].setValue(mesh.vertex_list[1]);
			vPaint3D[2].setValue(mesh.vertex_list[2]);
			addToPaintBuffer(mesh);

		} else {
			// The outerProduct of two edge vectors gives a normal. The mesh is dropped when this
			// normal has a positive inner product with both the left and right vectors, or with
			// both the up and down vectors.
			Vector3D v1 = mesh.vertex_list[1].dec(mesh.vertex_list[0]);
			Vector3D v2 = mesh.vertex_list[2].dec(mesh.vertex_list[1]);
			vn = v1.outerProduct(v2);
			if (vn.innerProduct(directionL) > 0
					&& vn.innerProduct(directionR) > 0) {
				return;
			}
			if (vn.innerProduct(directionU) > 0
					&& vn.innerProduct(directionD) > 0) {
				return;
			}

			// Splits three or four vertices into triangles 0-1-2 and 2-3-0; meshes with more
			// vertices print a message.
			for (i = 0; i <= mesh.getVertexNum() - 3; i++) {
				if (i == 0) {
					vPaint3D[0].setValue(mesh.vertex_list[0]);
					vPaint3D[1].setValue(mesh.vertex_list[1]);
					vPaint3D[2].setValue(mesh.vertex_list[2]);
				} else if (i == 1) {
					vPaint3D[0].setValue(mesh.vertex_list[2]);
					vPaint3D[1].setValue(mesh.vertex_list[3]);
					vPaint3D[2].setValue(mesh.vertex_list[0]);
				} else {
					System.out.println("[NOT ALLOWED]");
				}

				// Splits the triangle's corners by side of the near point. When no corner is in
				// front, nothing is added for this triangle.
				int nbFront = 0;
				int nbBehind = 0;
				for (int j = 0; j < 3; j++) {
					vn = vPaint3D[j].dec(position_NEAR);
					if (vn.innerProduct(direction) > 0) {
						indexIn[nbFront] = j;
						nbFront++;
					} else {
						indexOut[nbBehind] = j;
						nbBehind++;
					}
				}

				if (nbFront == 3) { /* add into paintBuffer */
					addToPaintBuffer(mesh);
				} else if (nbFront == 2) { /* clip 1 part into 2 slices */
					/* before clip */
					V_A.setValue(vPaint3D[indexIn[0]]); /* front left */
					V_B.setValue(vPaint3D[indexIn[1]]); /* front right */
					V_C.setValue(vPaint3D[indexOut[0]]); /* behind */

					/* 3D CLIP */
					Vector3D V_Temp;
					// Maths.getCross of edge B-C with direction and position_NEAR; a null result
					// skips the rest of this triangle.
					V_Temp = Maths.getCross(V_B, V_C, direction, position_NEAR);

					if (V_Temp != null) {
						V_CS1.setValue(V_Temp);
					} else {
						continue;
					}

					/* 1st slice added */
					boolean deasil = Maths.isDeasil(indexIn[0], indexIn[1],
							indexOut[0]);
					vPaint3D[0].setValue(V_A);
					if (deasil) {
						vPaint3D[1].setValue(V_B);
						vPaint3D[2].setValue(V_CS1);
					} else {
						vPaint3D[1].setValue(V_CS1);
						vPaint3D[2].setValue(V_B);
					}
					addToPaintBuffer(mesh);

					// The second crossing is computed after the first slice is added, so a null
					// result here keeps only that one slice.
					V_Temp = Maths.getCross(V_A, V_C, direction, position_NEAR);
					if (V_Temp != null) {
						V_CS2.setValue(V_Temp);
					} else {
						continue;
					}

					/* 2nd slice transfromed from indexOut */
					vPaint3D[0].setValue(V_A);
					if (deasil) {
						vPaint3D[1].setValue(V_CS1);
						vPaint3D[2].setValue(V_CS2);
					} else {
						vPaint3D[1].setValue(V_CS2);
						vPaint3D[2].setValue(V_CS1);
					}
					addToPaintBuffer(mesh);

				} else if (nbFront == 1) { /* clip 2 parts into 1 slice */
					/* before clip */
					V_A.setValue(vPaint3D[indexIn[0]]); /* front */
					V_B.setValue(vPaint3D[indexOut[0]]); /* behind left */
					V_C.setValue(vPaint3D[indexOut[1]]); /* behind right */

					boolean deasil = Maths.isDeasil(indexIn[0], indexOut[0],
							indexOut[1]);

					Vector3D V_Temp;
					// If either crossing is null, the whole triangle is dropped.
					V_Temp = Maths.getCross(V_A, V_B, direction, position_NEAR);
					if (V_Temp != null) {
						V_CS1.setValue(V_Temp);
					} else {
						continue;
					}

					V_Temp = Maths.getCross(V_A, V_C, direction, position_NEAR);
					if (V_Temp != null) {
						V_CS2.setValue(V_Temp);
					} else {
						continue;
					}

					vPaint3D[0].setValue(V_A);
					if (deasil) {
						vPaint3D[1].setValue(V_CS1);
						vPaint3D[2].setValue(V_CS2);
					} else {
						vPaint3D[1].setValue(V_CS2);
						vPaint3D[2].setValue(V_CS1);
					}
					addToPaintBuffer(mesh);
				}
			}
		}
	}

	/**
	 * Draws slots in paintBufferIndexs order, so orderPaintBuffer must run after this frame's
	 * projections, or indexes from an earlier sort are read. Each buffered mesh may have at most
	 * three vertices, because vPaint2D holds three.
	 */
	public void flushPaintBuffer(Graphics g) {

		g.setClip(0, 0, ConstGame.VIEWPORT_WIDTH, ConstGame.VIEWPORT_HEIGHT);
		Mesh meshPaint;
		int index;
		for (int i = 0; i < paintBufferLen; i++) {
			index = paintBufferIndexs[i];
			meshPaint = paintBuffer[index];
			for (int j = 0; j < meshPaint.getVertexNum(); j++) {
				// vPaint2D[j] is set from vector2DTemp before the next projectPoint call reuses
				// it.
				vPaint2D[j].setValue(projectPoint(meshPaint.vertex_list[j]));
			}

			// Type >= 0 goes to the billboard painter, matching the unclipped path in projectMesh.
			if (meshPaint.getMeshType() >= 0) {
				paintBillBoard(g, meshPaint);
			} else {
				paintTriangle(g, meshPaint.getColor());
			}
		}

	}

	public void orderPaintBuffer() {
		orderPaintBuffer_old();
	}

	/**
	 * old method using insert algorithm
	 */
	public void orderPaintBuffer_old() {
		short i;
		for (i = 0; i < paintBufferLen; i++) { /* reset index */
			paintBufferIndexs[i] = i;
		}

		long deep;
		for (i = 1; i < paintBufferLen; i++) {
			deep = paintBufferDeeps[paintBufferIndexs[i]];

			for (int j = 0; j < i; j++) {
				if (paintBuffer[paintBufferIndexs[i]].getMeshType() == UserConsts.OBJECT_CAR
						&& paintBuffer[paintBufferIndexs[j]].getMeshType() == UserConsts.OBJECT_ROAD) {

				} else if (deep > paintBufferDeeps[paintBufferIndexs[j]]) {
					// Shifts entries j..i-1 right by one and puts i at j. Entry i still holds i at
					// this point, because later entries are untouched until their own pass.
					for (int k = i; k > j; k--) {
						paintBufferIndexs[k] = paintBufferIndexs[k - 1];
					}
					paintBufferIndexs[j] = i;
					break;
				}

				// No insertion point was found, so i stays last.
				if (j + 1 >= i) {
					paintBufferIndexs[i] = i;
				}
			}
		}

	}

	/**
	 * quick sort algorithm
	 */
	public void orderPaintBuffer_new() {
		int i;
		for (i = 0; i < paintBufferLen; i++) { /* reset index */
			paintBufferIndexs[i] = i;
		}
		for (i = 0; i < paintBufferLen; i++) {
			if (paintBuffer[paintBufferIndexs[i]].meshType == -2
					|| paintBuffer[paintBufferIndexs[i]].meshType == -1) {
				// Index i is the slot itself here, because the indexes were just reset.
				sortNumber[i] = paintBufferDeeps[i] + 500000000;
			} else {
				sortNumber[i] = paintBufferDeeps[i];
			}
		}
		quicksort(0, paintBufferLen - 1);
	}

	/**
	 * Partitions around the key at left and swaps sortNumber and paintBufferIndexs together, so
	 * each index stays with its key. It then moves the pivot to j and sorts both sides
	 * recursively.
	 */
	public void quicksort(int left, int right) {
		if (left < right) {
			int s1 = sortNumber[left];
			int s2 = paintBufferIndexs[left];
			int i = left;
			int j = right + 1;
			int temp;
			while (true) {
				while (i + 1 < sortNumber.length && sortNumber[++i] < s1) {
				}
				while (j - 1 > -1 && sortNumber[--j] > s1) {
				}
				if (i >= j) {
					break;
				}
				temp = sortNumber[i];
				sortNumber[i] = sortNumber[j];
				sortNumber[j] = temp;

				temp = paintBufferIndexs[i];
				paintBufferIndexs[i] = paintBufferIndexs[j];
				paintBufferIndexs[j] = temp;
			}
			sortNumber[left] = sortNumber[j];
			sortNumber[j] = s1;
			paintBufferIndexs[left] = paintBufferIndexs[j];
			paintBufferIndexs[j] = s2;
			quicksort(left, j - 1);
			quicksort(j + 1, right);
		}
	}

	/**
	 * Fills the triangle in vPaint2D with stripColor, using screen coordinates. The triangle is
	 * skipped if any coordinate's magnitude exceeds 800000; a corner whose z was 0 is projected to
	 * Integer.MAX_VALUE, so it always triggers this skip.
	 */
	private void paintTriangle(Graphics g, int stripColor) {

		xTemp1 = vPaint2D[0].getX() + offsetX;
		yTemp1 = offsetY - vPaint2D[0].getY();
		xTemp2 = vPaint2D[1].getX() + offsetX;
		yTemp2 = offsetY - vPaint2D[1].getY();
		xTemp3 = vPaint2D[2].getX() + offsetX;
		yTemp3 = offsetY - vPaint2D[2].getY();

		largestValue = 0;
		if (largestValue < Math.abs(xTemp1)) {
			largestValue = Math.abs(xTemp1);
		}
		if (largestValue < Math.abs(xTemp2)) {
			largestValue = Math.abs(xTemp2);
		}
		if (largestValue < Math.abs(xTemp3)) {
			largestValue = Math.abs(xTemp3);
		}
		if (largestValue < Math.abs(yTemp1)) {
			largestValue = Math.abs(yTemp1);
		}
		if (largestValue < Math.abs(yTemp2)) {
			largestValue = Math.abs(yTemp2);
		}
		if (largestValue < Math.abs(yTemp3)) {
			largestValue = Math.abs(yTemp3);
		}

		if (largestValue > 800000) {
			return;
		}

		g.setClip(0, 0, ConstGame.VIEWPORT_WIDTH, ConstGame.VIEWPORT_HEIGHT);
		g.setColor(stripColor);
		g.fillTriangle((int) (xTemp1), (int) (yTemp1), (int) (xTemp2),
				(int) (yTemp2), (int) (xTemp3), (int) (yTemp3));
	}

	/**
	 * Draws a sprite sized from the projected bounding box, centred on x and anchored at the box's
	 * bottom edge.
	 */
	private void paintBillBoard(Graphics g, Mesh mesh) {

		xTemp1 = vPaint2D[0].getX() + offsetX;
		yTemp1 = offsetY - vPaint2D[0].getY();
		xTemp2 = vPaint2D[1].getX() + offsetX;
		yTemp2 = offsetY - vPaint2D[1].getY();
		xTemp3 = vPaint2D[2].getX() + offsetX;
		yTemp3 = offsetY - vPaint2D[2].getY();

		xmin = xTemp1;
		xmax = xTemp1;
		if (xmin > xTemp2) {
			xmin = xTemp2;
		}
		if (xmax < xTemp2) {
			xmax = xTemp2;
		}
		if (xmin > xTemp3) {
			xmin = xTemp3;
		}
		if (xmax < xTemp3) {
			xmax = xTemp3;
		}

		ymin = yTemp1;
		ymax = yTemp1;
		if (ymin > yTemp2) {
			ymin = yTemp2;
		}
		if (ymax < yTemp2) {
			ymax = yTemp2;
		}
		if (ymin > yTemp3) {
			ymin = yTemp3;
		}
		if (ymax < yTemp3) {
			ymax = yTemp3;
		}
		float x = (xmin + xmax) * 0.5f;
		float y = (int) ymax;
		float f = (int) (xmax - xmin);
		float height = (int) (ymax - ymin);

		// Uses the first of seven scale levels for which the height exceeds SCALE[i] * 2 / 5; if
		// none matches, nothing is drawn.
		if (mesh.getMeshType() != UserConsts.OBJECT_CAR) {
			for (int i = 0; i < 7; i++) {
				if (height > UserConsts.SCALE[i] * 2 / 5) {
					mesh.setAction(i);
					mesh.display(g, (int) x, (int) y);
					break;
				}
			}
		} else {

			// Car frame index runs from -3 to 3, one step per 15 degrees of Maths.clipAngle, and
			// is negative on the left. Example: an angle of 40 gives 2.67, which truncates to 2 on
			// the right or -2 on the left.
			int carImgIndex = 0;
			float carAngle = ((Car) mesh).yaw_angle;

			if (Maths.left_Right(carAngle, yaw_angle)) { // 车辆在视线左边
				carImgIndex = (int) (carImgIndex - Maths.clipAngle(
						carAngle, yaw_angle) / 15.0f);

				if (carImgIndex < -3)
					carImgIndex = -3;
			} else { // 车辆在视线右边
				carImgIndex = (int) (carImgIndex + Maths.clipAngle(
						carAngle, yaw_angle) / 15.0f);
				if (carImgIndex > 3)
					carImgIndex = 3;
			}

			Car car = (Car) mesh;
			// Cars are drawn at the vertical centre of the box rather than at its bottom.
			car.disPlay(g, (int) x, (int) (y - height / 2), (int) height, carImgIndex);
		}
	}

	/**
	 * Moves v into camera space (dec of position, rotated by minus yaw about Y and then minus
	 * pitch about X), then divides x and y by the absolute value of z and scales by FLAT_NEAR.
	 * Example: with FLAT_NEAR 1, camera-space (100, 50, -200) maps to (0.5, 0.25).
	 */
	private Vector2D projectPoint(Vector3D v) { /* 3D ---> 2D */
		Vector3D vRel = v.dec(position);
		vRel.rotateY(-yaw_angle);
		vRel.rotateX(-pitch_angle);
		float x, y;
		float z = vRel.z;
		if (z != 0) {
			x = FLAT_NEAR * vRel.x / Math.abs(z);
			y = FLAT_NEAR * vRel.y / Math.abs(z);
		} else {
			x = Integer.MAX_VALUE;
			y = Integer.MAX_VALUE;
		}
		vector2DTemp.setValue(x, y);
		return vector2DTemp;
	}

	/**
	 * Starts a new frame. Old slots are overwritten rather than cleared, and the container meshes
	 * are reused.
	 */
	public void resetPaintBuffer() {
		paintBufferLen = 0;
		paintBufferContainerLen = 0;
	}

	/**
	 * Appends the triangle in vPaint3D for mesh, together with a depth. Past MESH_MAX slices it
	 * prints a message and drops the slice.
	 */
	private void addToPaintBuffer(Mesh mesh) {
		if (paintBufferLen >= paintBufferDeeps.length) {
			System.out.println("[BUFFER OVERFLOWED]");
			return;
		}

		float dis;
		// Roads use the largest squared distance of their three corners, so corners at 100, 400
		// and 900 give 900. Other meshes use the midpoint of corners 0 and 2.
		if (mesh.meshType == UserConsts.OBJECT_ROAD) {
			v_add.setValue(vPaint3D[0].x, vPaint3D[0].y, vPaint3D[0].z);
			float disT = position.squareDistanceTo(v_add);
			dis = disT;
			v_add.setValue(vPaint3D[1].x, vPaint3D[1].y, vPaint3D[1].z);
			disT = position.squareDistanceTo(v_add);
			if (dis < disT) {
				dis = disT;
			}
			v_add.setValue(vPaint3D[2].x, vPaint3D[2].y, vPaint3D[2].z);
			disT = position.squareDistanceTo(v_add);
			if (dis < disT) {
				dis = disT;
			}

		} else {
			v_add.setValue((vPaint3D[0].x + vPaint3D[2].x) * 0.5f,
					(vPaint3D[0].y + vPaint3D[2].y) * 0.5f,
					(vPaint3D[0].z + vPaint3D[2].z) * 0.5f);
			dis = position.squareDistanceTo(v_add);
		}
		// These object types are stored by reference, so flushPaintBuffer projects their own
		// vertex_list and the clipped vPaint3D only affects their depth. Every other type is set
		// into the next container mesh along with its color and type.
		if (mesh.getMeshType() == UserConsts.OBJECT_CAR || mesh.getMeshType() == UserConsts.OBJECT_TREE
				|| mesh.getMeshType() == UserConsts.OBJECT_GOLD || mesh.getMeshType() == UserConsts.OBJECT_ITEM
				|| mesh.getMeshType() == UserConsts.OBJECT_BANANA) {
			paintBuffer[paintBufferLen] = mesh;
		} else {
			paintBuffer[paintBufferLen] = paintBufferContainer[paintBufferContainerLen];
			paintBufferContainerLen++;
			paintBuffer[paintBufferLen].vertex_list[0].setValue(vPaint3D[0]);
			paintBuffer[paintBufferLen].vertex_list[1].setValue(vPaint3D[1]);
			paintBuffer[paintBufferLen].vertex_list[2].setValue(vPaint3D[2]);
			paintBuffer[paintBufferLen].setColor(mesh.getColor());
			paintBuffer[paintBufferLen].setMeshType(mesh.getMeshType());
		}

		// The cast to int saturates at Integer.MAX_VALUE for larger squared distances.
		paintBufferDeeps[paintBufferLen] = (int) dis;
		paintBufferLen++;
	}

	/**
	 * Moves along the yaw heading on the ground plane and ignores pitch. At yaw 0 a positive step
	 * moves toward -z, the same way direction points.
	 */
	public void moveForward(int step) {
		position.translate_SD(-step * Maths.sin(yaw_angle), 0,
				-step * Maths.cos(yaw_angle));
		// positionTemp is kept equal to position by every setter and is what getPosition returns.
		positionTemp.setValue(position);
		rebuildDirection();
	}

	public void moveUpward(int step) {
		position.translate(0.0f, step, 0.0f);
		positionTemp.setValue(position);
		rebuildDirection();
	}

	/* interactive */
	public void setPosition(Vector3D v) {
		position.setValue(v);
		positionTemp.setValue(position);
		rebuildDirection();
	}

	public void setPosition(long x, long y, long z) {
		position.setValue(x, y, z);
		positionTemp.setValue(position);
		rebuildDirection();
	}

	/**
	 * positionTemp is a separate object from position, so changing the returned vector does not
	 * move the projection point.
	 */
	public Vector3D getPosition() {
		return positionTemp;
	}

	public float getYawAngle() {
		return yaw_angle;
	}

	public float getPitchAngle() {
		return pitch_angle;
	}

	/**
	 * Clamps pitch to the range -90 to 90 degrees.
	 */
	public void rotateUD(int angle) {
		pitch_angle += angle;
		if (pitch_angle > 90) {
			pitch_angle = 90;
		}
		if (pitch_angle < -90) {
			pitch_angle = -90;
		}
		rebuildDirection();
	}

	/**
	 * Java % keeps the sign, so turning left by 30 from yaw 0 leaves yaw at -30.
	 */
	public void rotateLR(int angle) {
		yaw_angle += angle;
		yaw_angle = yaw_angle % 360;
		rebuildDirection();
	}

	/**
	 * Sets direction to (0,0,-FLAT_NEAR) pitched and then yawed, turns copies of it 45 degrees
	 * each way for the edge vectors, and places position_NEAR at position plus direction. Every
	 * change to position, angles or FLAT_NEAR needs this call before the next projectMesh.
	 */
	private void rebuildDirection() {
		direction.setValue(0.0f, 0.0f, -FLAT_NEAR);
		direction.rotateX(pitch_angle);
		direction.rotateY(yaw_angle);
		directionL.setValue(direction);
		directionR.setValue(direction);
		directionU.setValue(direction);
		directionD.setValue(direction);
		directionL.rotateY(-viewAngle);
		directionR.rotateY(viewAngle);
		directionU.rotateX(-viewAngle);
		directionD.rotateX(viewAngle);

		position_NEAR.setValue(position);
		position_NEAR.translate(direction);
	}

	/**
	 * Clears references to the buffers and vectors, so the camera must not be used afterwards.
	 */
	public void releaseRes() {
		position = null;
		direction = null;
		directionL = null;
		directionR = null;
		directionU = null;
		directionD = null;
		position_NEAR = null;
		this.paintBuffer = null;
		this.paintBufferContainer = null;
		paintBufferIndexs = null;
		paintBufferDeeps = null;
	}

}
