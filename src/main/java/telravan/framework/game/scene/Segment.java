/*
 * Models one cross-section of a track as a left and right edge vertex, links sections into a
 * doubly linked chain, and builds the quads that join each section to the next. Segments are
 * constructed, linked with setNext, and only then given meshes by initSegment, which reads the
 * following segment's vertices. Ids come from a static counter, so they follow creation order.
 */
package telravan.framework.game.scene;

import telravan.framework.game.common.UserConsts;
import telravan.framework.game.common.UserFile;

public class Segment {
	/**
	 * Next id to hand out, shared by every segment and incremented once per construction; it is
	 * not reset here, so initSegment's white-face test depends on how many segments exist when it
	 * runs.
	 */
	public static int segmentIdMark=0;
	
	private Vector3D leftVertex;
	private Vector3D rightVertex;
	private Vector3D centerVertex;
	private Segment next;
	private Segment pre;
	private int sectionId;
	public int segmentId;
	public Mesh[] segMesh;
	public Segment(Vector3D l,Vector3D r){
		leftVertex=l;
		rightVertex=r;
		// Midpoint computed once and kept; for left (0,0,0) and right (10,0,4) it is (5,0,2).
		centerVertex=new Vector3D((leftVertex.x+rightVertex.x)/2.0f,(leftVertex.y+rightVertex.y)/2.0f,(leftVertex.z+rightVertex.z)/2.0f);
		segmentId=segmentIdMark;
		segmentIdMark++;
	}

	/**
	 * setNext must have been called first, since every quad reads next's vertices; otherwise this
	 * throws a NullPointerException.
	 */
	public void initSegment(){
		segMesh=new Mesh[5];
		for(int i=0;i<segMesh.length;i++){
			segMesh[i]=new Mesh(4);
		}
		segMesh[0].meshType=-2;
		segMesh[1].meshType=-1;
		segMesh[2].meshType=-1;
		segMesh[3].meshType=-1;
		segMesh[4].meshType=-1;			
	
		segMesh[0].vertex_list[0].setValue(this.leftVertex);
		segMesh[0].vertex_list[1].setValue(this.rightVertex);
		segMesh[0].vertex_list[2].setValue(this.next.rightVertex);
		segMesh[0].vertex_list[3].setValue(this.next.leftVertex);
		// the most recently created segment gets a white road face
		if(segmentId==(segmentIdMark-1)){
			segMesh[0].setColor(0x00ffffff);		
		}else{
			// Other segments alternate between the race place's two track colours by id parity,
			// striping the road.
			segMesh[0].setColor(segmentId%2==0?UserConsts.trackColor[UserFile.racePlace][0]:UserConsts.trackColor[UserFile.racePlace][1]);
		}
		segMesh[1].vertex_list[0].setValue(this.leftVertex);
		segMesh[1].vertex_list[0].translate(0,70.0f,0);
		segMesh[1].vertex_list[1].setValue(this.leftVertex);
		segMesh[1].vertex_list[1].translate(0,40.0f,0);
		segMesh[1].vertex_list[2].setValue(this.next.leftVertex);
		segMesh[1].vertex_list[2].translate(0,40.0f,0);
		segMesh[1].vertex_list[3].setValue(this.next.leftVertex);
		segMesh[1].vertex_list[3].translate(0,70.0f,0);
		segMesh[1].setColor(UserConsts.blusterColor1[UserFile.racePlace]);
		segMesh[2].vertex_list[0].setValue(this.rightVertex);
		segMesh[2].vertex_list[0].translate(0,40.0f,0);
		segMesh[2].vertex_list[1].setValue(this.rightVertex);
		segMesh[2].vertex_list[1].translate(0,70.0f,0);
		segMesh[2].vertex_list[2].setValue(this.next.rightVertex);
		segMesh[2].vertex_list[2].translate(0,70.0f,0);
		segMesh[2].vertex_list[3].setValue(this.next.rightVertex);
		segMesh[2].vertex_list[3].translate(0,40.0f,0);
		segMesh[2].setColor(UserConsts.blusterColor1[UserFile.racePlace]);
		
		segMesh[3].vertex_list[0].setValue(this.leftVertex);
		segMesh[3].vertex_list[0].translate(0,70.0f,0);
		// dec returns a shared temporary, so it is copied at once; it is called again for vertex 2
		// because vertex 1 has since been rotated and scaled.
		segMesh[3].vertex_list[1].setValue(next.leftVertex.dec(leftVertex));
		// dis is the full 3D edge length; after the quarter turn about Y, x and z are scaled by
		// 30/dis, so a level edge of length 20 gives a sideways offset of 30. A zero-length edge
		// makes the float division give infinity or NaN.
		float dis=segMesh[3].vertex_list[1].absoluteValue();
		segMesh[3].vertex_list[1].rotateY(90);
		segMesh[3].vertex_list[1].x=segMesh[3].vertex_list[1].x*30.0f/dis;
		segMesh[3].vertex_list[1].z=segMesh[3].vertex_list[1].z*30.0f/dis;
		segMesh[3].vertex_list[1].translate(leftVertex.x, 70.0f+leftVertex.y, leftVertex.z);
		segMesh[3].vertex_list[2].setValue(next.leftVertex.dec(leftVertex));
		segMesh[3].vertex_list[2].rotateY(90);
		segMesh[3].vertex_list[2].x=segMesh[3].vertex_list[2].x*30.0f/dis;
		segMesh[3].vertex_list[2].z=segMesh[3].vertex_list[2].z*30.0f/dis;
		segMesh[3].vertex_list[2].translate(next.leftVertex.x,70.0f+next.leftVertex.y, next.leftVertex.z);
		segMesh[3].vertex_list[3].setValue(this.next.leftVertex);
		segMesh[3].vertex_list[3].translate(0,70.0f,0);
		segMesh[3].setColor(UserConsts.blusterColor2[UserFile.racePlace]);

		// Same construction on the right edge with the opposite quarter turn; dis is recomputed
		// for this edge and reused for vertex 3.
		segMesh[4].vertex_list[0].setValue(next.rightVertex.dec(rightVertex));
		dis=segMesh[4].vertex_list[0].absoluteValue();
		segMesh[4].vertex_list[0].rotateY(-90);
		segMesh[4].vertex_list[0].x=segMesh[4].vertex_list[0].x*30.0f/dis;
		segMesh[4].vertex_list[0].z=segMesh[4].vertex_list[0].z*30.0f/dis;
		segMesh[4].vertex_list[0].translate(rightVertex.x, 70.0f+rightVertex.y, rightVertex.z);
		segMesh[4].vertex_list[1].setValue(this.rightVertex);
		segMesh[4].vertex_list[1].translate(0,70.0f,0);
		segMesh[4].vertex_list[2].setValue(this.next.rightVertex);
		segMesh[4].vertex_list[2].translate(0,70.0f,0);
		segMesh[4].vertex_list[3].setValue(next.rightVertex.dec(rightVertex));
		segMesh[4].vertex_list[3].rotateY(-90);
		segMesh[4].vertex_list[3].x=segMesh[4].vertex_list[3].x*30.0f/dis;
		segMesh[4].vertex_list[3].z=segMesh[4].vertex_list[3].z*30.0f/dis;
		segMesh[4].vertex_list[3].translate(next.rightVertex.x, 70.0f+next.rightVertex.y, next.rightVertex.z);
		segMesh[4].setColor(UserConsts.blusterColor2[UserFile.racePlace]);
		
	}
	public Vector3D getLeft(){
		return	leftVertex;
	}
	public Vector3D getRight(){
		return	rightVertex;
	}
	public Vector3D getCenter(){
		return	centerVertex;
	}
	/**
	 * Interpolates across the road: ratio 0 gives the left vertex, 100 the right, 50 the center;
	 * with left x=0 and right x=10, ratio 30 gives x=3. Values outside 0..100 extrapolate.
	 */
	public Vector3D getMiddle(int ratio){
		return new Vector3D(leftVertex.x+(rightVertex.x-leftVertex.x)*ratio/100.0f,leftVertex.y+(rightVertex.y-leftVertex.y)*ratio/100.0f,leftVertex.z+(rightVertex.z-leftVertex.z)*ratio/100.0f);
	}
	public int getSectionId(){
		return sectionId;
	}
	public void setId(int id){
		sectionId=id;
	}
	/**
	 * Links both ways, so nextP.getPre() returns this; a null argument throws.
	 */
	public void setNext(Segment nextP){
		next=nextP;
		nextP.pre=this;
	}
	public Segment getNext(){
		return next;
	}
	public Segment getPre(){
		return pre;
	}
	/**
	 * Afterwards the getters return null and initSegment can no longer run.
	 */
	public void releaseRes(){
		if(segMesh!=null){
			for(int i=0;i<segMesh.length;i++){
				segMesh[i]=null;
			}
			segMesh=null;
		}
		leftVertex=null;
		rightVertex=null;
		centerVertex=null;
		next=null;
		pre=null;
	}
}
