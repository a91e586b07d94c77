/*
 * Builds a scene object's meshes from vertex and strip tables chosen by mainType and subType, then
 * places the object with scale, translate and rotateY. initModel must run before any transform,
 * because it creates objectPos and meshData. objectPos is the pivot: translate moves it together
 * with every vertex, while scale and the rotations shift the vertices so the pivot sits at the
 * origin, transform them, and shift them back. Type 0 objects get one coloured Mesh per strip;
 * type 1 objects get a single three-vertex mesh carrying a looping ActorKS billboard.
 */
package telravan.framework.game.scene;

import telravan.framework.game.common.UserConsts;
import telravan.framework.game.common.UserFile;
import telravan.framework.game.manager.GameLogicManager;
import telravan.framework.ks.ActorKS;

/**
 * 模型
 */
public class Model {

	public Mesh[] meshData;
	
	/**
	 * Copy of the constructor's position; initModel translates the model by it.
	 */
	public Vector3D pos;
	
	/**
	 * Pivot for scaling and rotation; it is moved by every translate and is null until initModel
	 * runs.
	 */
	protected Vector3D objectPos;
	
	protected int mainType;
	
	protected int subType;
	
	protected int length;
	
	protected int width;
	
	protected int height;
	
	protected int angle;
	
	public int[] modelColor;
	
	public boolean visible;
	
	public int isAlive;
	
	public Model(int mainType, int subType, Vector3D pos, int length, int width, int height, int angle) {
		this.mainType = mainType;
		this.subType = subType;
		this.pos = new Vector3D(pos);		
		this.length = length;
		this.width = width;
		this.height = height;
		// Stored negated and applied through rotateY at the end of initModel.
		this.angle = -angle;
		isAlive = 0;
		visible = true;
	}
	
	public void initModel() {
		objectPos = new Vector3D();
		
		int[][] points = null;
		int[][] strips = null;
		
		// points and strips are set only for mainType 0 or 1 with one of the listed subTypes, so
		// only those combinations can be initialised.
		switch(mainType) {
		case 0:
			switch (subType) {
			
			case UserConsts.OBJECT_BUILDING_CUBE1:
				points = UserConsts.VERTEX_CUBE1;
				strips = UserConsts.STRIP_CUBE;
				// Colour tables are indexed by UserFile.racePlace here, and each resulting array
				// is indexed by strip below.
				modelColor = UserConsts.COLOR_CUBE1[UserFile.racePlace];
				break;
			case UserConsts.OBJECT_BUILDING_CUBE2:
				points = UserConsts.VERTEX_CUBE2;
				strips = UserConsts.STRIP_CUBE;
				modelColor = UserConsts.COLOR_CUBE2[UserFile.racePlace];
				break;
			case UserConsts.OBJECT_BUILDING_CUBE3:
				points = UserConsts.VERTEX_CUBE2;
				strips = UserConsts.STRIP_CUBE;
				modelColor = UserConsts.COLOR_CUBE3[UserFile.racePlace];
				break;

			case UserConsts.OBJECT_GRANDSTAND:
				points = UserConsts.VERTEX_GRANDSTAND;
				strips = UserConsts.STRIP_GRANDSTAND;
				modelColor = UserConsts.COLOR_GRANDSTAND[UserFile.racePlace];
				break;
			case UserConsts.OBJECT_DOOR:
				points = UserConsts.VERTEX_DOOR;
				strips = UserConsts.STRIP_DOOR;
				modelColor = UserConsts.COLOR_DOOR[UserFile.racePlace];
				break;
			case UserConsts.OBJECT_FINISH:
				points = UserConsts.VERTEX_FINISH;
				strips = UserConsts.STRIP_FINISH;
				modelColor = UserConsts.COLOR_FINISH;
				break;
				
			}
			break;
		case 1:
			switch (subType) {
			case UserConsts.OBJECT_TREE:
				points = UserConsts.VERTEX_TRIANGLE;
				strips = UserConsts.STRIP_TRIANGLE;
				break;
			case UserConsts.OBJECT_GOLD:
			case UserConsts.OBJECT_ITEM:
			case UserConsts.OBJECT_BANANA:
				// For these pickups the constructor's height is replaced before scale uses it.
				height = 10;
				points = UserConsts.VERTEX_TRIANGLE;
				strips = UserConsts.STRIP_TRIANGLE;
				break;
			}
			break;
		}
		
		switch(mainType) {
		case 0:
			// One Mesh per strip, sized to that strip's vertex count; a non-null modelColor needs
			// at least strips.length entries.
			meshData = new Mesh[strips.length];
			for(int i=0;i<meshData.length;i++){
				meshData[i] = new Mesh(strips[i].length);
				if(modelColor!=null) meshData[i].setColor(modelColor[i]);
			}		
			break;
		case 1:
			meshData = new Mesh[1];
			// Billboard objects use a single triangle mesh tagged with subType as its mesh type.
			meshData[0] =  new Mesh(3);
			meshData[0].setMeshType(subType);
			switch(subType){
				case UserConsts.OBJECT_TREE: 
					// Only the tree's ActorKS argument varies with racePlace; the other billboards
					// pass fixed values.
					meshData[0].actorBillBoard = new ActorKS(GameLogicManager.ani_effect,2+UserFile.racePlace);
					meshData[0].actorBillBoard.loop = true;
					break;
				case UserConsts.OBJECT_GOLD: 
					meshData[0].actorBillBoard = new ActorKS(GameLogicManager.ani_effect,8);
					meshData[0].actorBillBoard.loop = true;
					break;
				case UserConsts.OBJECT_ITEM: 
					meshData[0].actorBillBoard = new ActorKS(GameLogicManager.ani_effect,9);
					meshData[0].actorBillBoard.loop = true;
					break;
				case UserConsts.OBJECT_BANANA: 
					meshData[0].actorBillBoard = new ActorKS(GameLogicManager.ani_effect,18);
					meshData[0].actorBillBoard.loop = true;
					break;
			}	
			break;
		}
		
		
		
		for(int i=0;i<meshData.length;i++){
			for(int j=0;j<meshData[i].getVertexNum();j++){
				// Each strip entry is an index into points, so vertex j of mesh i copies
				// points[strips[i][j]].
				int index = strips[i][j];
				meshData[i].vertex_list[j].setValue(points[index][0],
													points[index][1], 
													points[index][2]);
			}
		}
		
		// Arguments map length, height and width onto x, y and z. Scaling runs while objectPos is
		// still freshly created, translate(pos) then moves the pivot and the vertices to pos, and
		// rotateY turns the object around that pos.
		scale(length, height, width);
		translate(pos);
		rotateY(angle);
	}
	
	public void translate(float x, float y, float z) {
		// Moving the pivot along with the vertices keeps later scale and rotate calls centred on
		// the object.
		objectPos.translate(x, y, z);
		translateVertex(x, y, z);
	}
	
	private void translateVertex(float x, float y, float z) {
		for(int i=0; i<meshData.length; i++) {
			for (int j=0; j<meshData[i].getVertexNum(); j++) {
				meshData[i].vertex_list[j].translate(x, y, z);
			}
		}
	}
	
	public void translate(Vector3D v) {
		objectPos.translate(v);
		translateVertex(v);
	}
	
	private void translateVertex(Vector3D v) {
		for(int i=0;i<meshData.length;i++){
			for(int j=0;j<meshData[i].getVertexNum();j++){
				meshData[i].vertex_list[j].translate(v);
			}
		}
	}
	
	public void scale(int xP,int yP,int zP){
		float xT = objectPos.x;
		float yT = objectPos.y;
		float zT = objectPos.z;
		// Subtracting the pivot brings it to the origin, so each vertex is scaled relative to it.
		translate(-xT,-yT,-zT);
		for(int i=0;i<meshData.length;i++){
			for(int j=0;j<meshData[i].getVertexNum();j++){
				meshData[i].vertex_list[j].scale(xP, yP, zP);
			}
		}
		// Unlike the rotations, the restored pivot is itself passed through scale, and the
		// vertices are shifted back by the scaled pivot, so the object's position changes with the
		// scale factors.
		objectPos.translate(xT, yT, zT);
		objectPos.scale(xP, yP, zP);
		translateVertex(objectPos);
		
	}
	
	
	public void rotateX(float angle){
		float xT = objectPos.x;
		float yT = objectPos.y;
		float zT = objectPos.z;
		// Rotation is about the pivot: shift it to the origin, rotate every vertex, then translate
		// back by the saved values, leaving objectPos where it was.
		translate(-xT,-yT,-zT);
		for(int i=0;i<meshData.length;i++){
			for(int j=0;j<meshData[i].getVertexNum();j++){
				meshData[i].vertex_list[j].rotateX(angle);
			}
		}
		translate(xT,yT,zT);
	}
	/**
	 * Same pivot pattern as rotateX, around the Y axis.
	 */
	public void rotateY(float angle){
		float xT = objectPos.x;
		float yT = objectPos.y;
		float zT = objectPos.z;
		translate(-xT,-yT,-zT);
		for(int i=0;i<meshData.length;i++){
			for(int j=0;j<meshData[i].getVertexNum();j++){
				meshData[i].vertex_list[j].rotateY(angle);
			}
		}
		translate(xT,yT,zT);
	}
	
	public void rotateZ(float angle){
		float xT = objectPos.x;
		float yT = objectPos.y;
		float zT = objectPos.z;
		translate(-xT,-yT,-zT);
		for(int i=0;i<meshData.length;i++){
			for(int j=0;j<meshData[i].getVertexNum();j++){
				meshData[i].vertex_list[j].rotateZ(angle);
			}
		}
		translate(xT,yT,zT);
	}	
	
	public void releaseRes(){
		// After this, objectPos and meshData are null, so no transform may be called until
		// initModel runs again.
		if(meshData!=null){
			for(int i=0;i<meshData.length;i++){
				meshData[i].releaseRes();
				meshData[i] = null;
			}
			meshData = null;
		}
		objectPos = null;
	}
	
}
