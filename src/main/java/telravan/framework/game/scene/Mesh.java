/*
 * Holds one polygon's vertices and a fill colour, and for billboard meshes also an ActorKS
 * animation that can be drawn at a screen position.
 */
package telravan.framework.game.scene;

import com.sf.utils.ui.Graphics;

import telravan.framework.ks.ActorKS;

public class Mesh {

	protected int meshType = -1;
	
	private int meshColor = 0x0;
	
	public Vector3D[] vertex_list;
	
	public int extra_data = -1;	
	
	public ActorKS actorBillBoard;
	
	public Mesh(int vertex_num){
		// Every slot gets a fresh Vector3D, so callers such as Model.initModel fill the vertices
		// in place with setValue.
		vertex_list = new Vector3D[vertex_num];
		for(int i=0;i<vertex_list.length;i++){
			vertex_list[i] = new Vector3D();
		}
	}
	
	public int getVertexNum(){
		return vertex_list.length;
	}
	
	public void setMeshType(int type){
		meshType = type;
	}
	public int getMeshType() {
		return meshType;
	}
	
	public void setColor(int color){
		meshColor = color;
	}		
	
	public int getColor(){
		return meshColor;
	}
	
	public void setAction(int actionId){
		// The current frame index is reapplied after the action changes, so the animation keeps
		// its place.
		int frame = actorBillBoard.getFrameID();
		actorBillBoard.setAction(actionId);
		actorBillBoard.setFrame(frame);		
	}
	
	public void display(Graphics g,int x,int y){
		// Needs actorBillBoard to be set, which Model does only for mainType 1 meshes.
		actorBillBoard.setPosition(x, y);
		actorBillBoard.display(g);
	}
	
	public void releaseRes(){
		// Afterwards vertex_list is null, so getVertexNum and the vertex loops must not run on
		// this mesh.
		if(vertex_list!=null){
			for(int i=0;i<vertex_list.length;i++){
				vertex_list[i] = null;
			}
			vertex_list = null;
		}
	}
	
}
