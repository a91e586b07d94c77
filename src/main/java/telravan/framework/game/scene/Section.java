package telravan.framework.game.scene;

public class Section {
	
	/**
	 * The chain is static and shared by every Section; nbSegment counts every append.
	 */
	public static Segment linkHead;
	
	public static int nbSegment;
	
	private Model[] models;
	
	private int sectionId;
	
	public Section(int id) {
		sectionId = id;
	}
	
	/**
	 * Each append walks the whole chain. Do not call this after circleSegments, because getLast
	 * then never finds a null next.
	 */
	public void addSegment(Segment segment) {
		segment.setId(sectionId);
		if (linkHead == null) {
			linkHead = segment;
			System.out.println("set linkHead");
		} else {
			Segment s = getLast();
			s.setNext(segment);
		}
		nbSegment++;
	}
	
	/**
	 * Requires at least one segment. It closes the chain into a ring.
	 */
	public static void circleSegments() {
		getLast().setNext(linkHead);
	}
	
	private static Segment getLast() {
		Segment s = linkHead;
		if (s != null) {
			while (s.getNext()!= null) {
				s = s.getNext();
			}
			return s;
		}
		return null;
	}
	
	public void setModels(Model[] ms) {
		models = ms;
	}
	
	public Model[] getModels() {
		return models;
	}
	
	public void addModel(Model m) {
		if(models == null) {
			models = new Model[]{m};
		} else {
			Model[] newModels = new Model[models.length+1];
			System.arraycopy(models, 0, newModels, 0, models.length);
			newModels[models.length]=m;
			models = newModels;
		}		
	}
	
	/**
	 * Matches by reference. If m appears more than once, only the last occurrence is removed; if
	 * it is not there, nothing is. models must not be empty.
	 */
	public void removeModel(Model m) {
		if(models !=null) {
			Model[] newModels = new Model[models.length-1];
			int index = -1;
			int i=0;
			while(i<models.length) {
				if(models[i] == m){
					index = i;
				}
				i++;
			}
			if(index < 0) return;
			System.arraycopy(models, 0, newModels, 0, index);
			System.arraycopy(models, index+1, newModels, index, models.length-1-(index));
			models = newModels;
		}
	}
	
	/**
	 * index must lie in [0, models.length).
	 */
	public void removeModel(int index) {
		if(models !=null) {			
			Model[] newModels = new Model[models.length-1];
			System.arraycopy(models, 0, newModels, 0, index);
			System.arraycopy(models, index+1, newModels, index, models.length-1-(index));
			models = newModels;
		}
	}
	
	public int getId() {
		return sectionId;
	}
	
	/**
	 * Only drops the references; Model.releaseRes is not called.
	 */
	public void releaseRes() {
		if(models != null) {
			for(int i=0;i<models.length;i++) {
				models[i]=null;
			}
			models = null;
		}
	}
	
	public static void releaseStaticRes() {
		Segment s = linkHead;
		if (s != null) {
			Segment next;
			while(s != null) {
				next = (s.getNext());
				s.releaseRes();
				s = next;
			}
			linkHead = null;
			System.out.println("clear linkHead");
		}
	}
}
