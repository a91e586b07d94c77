/*
 * Declares shared constants, all implicitly public static final as interface fields, that any
 * implementing class can use without qualification. The groups are element type codes, separator
 * codes, logic slot indices, eight transform codes, single-bit level flags, and script function
 * and parameter codes. buildTransArray builds the table that combines two transform codes, and
 * TRANS_ARRAY holds the result.
 */
package telravan.framework.ks;

public interface ConstKs
{ 
	/** null type */ 
	final short TYPE_NULL			= -1;

	/** image sprite */
	final short TYPE_IMG			= 0;

	/** rect */
	final short TYPE_RECT			= 1;

	/** text */
	final short TYPE_TEXT			= 2;

	/** frame */
	final short TYPE_FRAME			= 3;

	//--- seperate ---
	/** seperate frame */
	final short SEPARATE_FRAME		= 6409	;//0x1909;

	/** seperate logic begin */
	final short SEPARATE_LOGIC_BEG  = 6410;//0x190A;

	/** seperate logic end */
	final short SEPARATE_LOGIC_END	= 6665;//0x1A09;

	/** seperate rect */
	final short SEPARATE_RECT = 6666;//0x1A0A;

	/** seperate text */
	final short SEPARATE_TEXT = 6667;//0x1A0B
	
	//-----------------------------------------------------------------
	//---logic--- 
	/** logic ALL SPRITE*/ 
	final byte LOGIC_ALL	= -1;

	/** logic body loc*/
	final byte LOGIC_BODY	= 0;

	/** logic foot loc */
	final byte LOGIC_FEET	= LOGIC_BODY + 1;

	/** logic attack */
	final byte LOGIC_ATCK	= LOGIC_BODY + 2;

	/** logic beat */
	final byte LOGIC_BEAT	= LOGIC_BODY + 3;
	
	/** logic backup 0*/
	final byte LOGIC_BAK0	= LOGIC_BODY + 4;

	/** logic backup 1*/
	final byte LOGIC_BAK1	= LOGIC_BODY + 5;

	/** logic backup 2*/
	final byte LOGIC_BAK2	= LOGIC_BODY + 6;

	/** logic backup 3*/
	final byte LOGIC_BAK3	= LOGIC_BODY + 7;

	/** logic backup 4*/
	final byte LOGIC_BAK4	= LOGIC_BODY + 8;

	/** logic backup 5*/
	final byte LOGIC_BAK5	= LOGIC_BODY + 9;
	
	/** logic backup 6*/
	final byte LOGIC_BAK6	= LOGIC_BODY + 10;

	/** logic backup 7*/
	final byte LOGIC_BAK7	= LOGIC_BODY + 11;
	
	/** logic backup 8*/
	final byte LOGIC_BAK8	= LOGIC_BODY + 12;

	/** logic backup 9*/
	final byte LOGIC_BAK9	= LOGIC_BODY + 13;
	
	/** logic backup 10*/
	final byte LOGIC_BAK10	= LOGIC_BODY + 14;

	/** logic backup 11*/
	final byte LOGIC_BAK11	= LOGIC_BODY + 15;
	
	/** logic backup 12*/
	final byte LOGIC_BAK12	= LOGIC_BODY + 16;

	/** logic backup 13*/
	final byte LOGIC_BAK13	= LOGIC_BODY + 17;
	
	/** logic backup 14*/
	final byte LOGIC_BAK14	= LOGIC_BODY + 18;

	/** logic backup 15*/
	final byte LOGIC_BAK15	= LOGIC_BODY + 19;
	  	

	//-----------------------------------------------------------------
	//--- transform ---
	final	int 	TRANS_NONE				= 0;	// 0x0000
	/**
	 * The eight transform codes run from 0 to 7 with no gaps, because they are used directly as
	 * row and column indexes into TRANS_ARRAY; a code outside 0..7 there throws
	 * ArrayIndexOutOfBoundsException.
	 */
	final	int 	TRANS_MIRROR_ROT180		= 1;	// 0x0001
	final	int 	TRANS_MIRROR			= 2;	// 0x0002
	final	int 	TRANS_ROT180			= 3;	// 0x0003
	final	int 	TRANS_MIRROR_ROT270		= 4;	// 0x0004
	final	int 	TRANS_ROT90				= 5;	// 0x0005
	final	int 	TRANS_ROT270			= 6;	// 0x0006
	final	int 	TRANS_MIRROR_ROT90		= 7;	// 0x0007
    
	//-----------------------------------------------------------------
	//--- tile density ---
	final byte LEVEL_FLAG_PHY        = 0x01;

	/**
	 * Each level value is a distinct single bit (0x01 up to 0x20), so several can be OR-ed into
	 * one byte and tested with &; for example LEVEL_TILE_BG | LEVEL_TILE_OBJ gives 0x0A, and 0x0A
	 * & LEVEL_TILE_OBJ is non-zero.
	 */
	final byte LEVEL_TILE_BG            = 0x02;

	final byte LEVEL_TILE_SUR            = 0x04;

	final byte LEVEL_TILE_OBJ           = 0x08;

	final byte LEVEL_OBJ_MASK           = 0x10;  

	final byte LEVEL_OBJ_TRIGGER        = 0x20;

	//-----------------------------------------------------------------
	//--- script function ---       
	/** trigger code */
	final byte FUN_TRIGGER          = 0;

	/** context function */
	final byte FUN_CONTEXT          = FUN_TRIGGER + 1;

	/** execution function */
	final byte FUN_EXECUTION        = FUN_TRIGGER + 2;

	/** string */
	final byte PARAM_STR           = 1;

	/** integer */
	final byte PARAM_INT           = 0;

	/** number var */
	final byte PARAM_INT_VAR       = PARAM_INT + 2;

	/** string var */
	final byte PARAM_STR_VAR       = 3;

	/** number var that refers to id */
	final byte PARAM_INT_ID        = PARAM_INT + 4;

	//-----------------------------------------------------------------
	final String STR_SCRIPT		= "/script";
 
	/** table of combined transforms: [first][second] -> result */
	public static byte[][] buildTransArray()
	{
		// The outer array has eight rows, one per first transform; each block below fills one row
		// for the second transform. The local byte copies shadow the interface's int constants and
		// keep the same values.
		byte[][] o_trans_array = new byte[8][];
		byte TRANS_NONE = 0;
		byte TRANS_MIRROR_ROT180 = 1;
		byte TRANS_MIRROR = 2;
		byte TRANS_ROT180 = 3;
		byte TRANS_MIRROR_ROT270 = 4;
		byte TRANS_ROT90 = 5;
		byte TRANS_ROT270 = 6; 
		byte TRANS_MIRROR_ROT90 = 7;
		{
			// Each row assigns seven of its eight cells and leaves one at the array default 0,
			// which is TRANS_NONE. That is the cell where the two transforms cancel; here it is
			// [0][0], and likewise [2][2] for mirroring twice.
			byte[] o_array_0 = new byte[8];
			o_array_0[TRANS_MIRROR_ROT180] = TRANS_MIRROR_ROT180;
			o_array_0[TRANS_MIRROR] = TRANS_MIRROR;
			o_array_0[TRANS_ROT180] = TRANS_ROT180;
			o_array_0[TRANS_MIRROR_ROT270] = TRANS_MIRROR_ROT270;
			o_array_0[TRANS_ROT90] = TRANS_ROT90;
			o_array_0[TRANS_ROT270] = TRANS_ROT270;
			o_array_0[TRANS_MIRROR_ROT90] = TRANS_MIRROR_ROT90;
			o_trans_array[0] = o_array_0;
		}
		{
			byte[] o_array_0 = new byte[8];
			o_array_0[TRANS_NONE] = TRANS_MIRROR_ROT180;
			o_array_0[TRANS_MIRROR] = TRANS_ROT180;
			o_array_0[TRANS_ROT180] = TRANS_MIRROR;
			o_array_0[TRANS_MIRROR_ROT270] = TRANS_ROT90;
			o_array_0[TRANS_ROT90] = TRANS_MIRROR_ROT270;
			o_array_0[TRANS_ROT270] = TRANS_MIRROR_ROT90;
			o_array_0[TRANS_MIRROR_ROT90] = TRANS_ROT270;
			o_trans_array[1] = o_array_0;
		}
		{
			// Order of the two indexes matters: [TRANS_MIRROR][TRANS_ROT90] is TRANS_MIRROR_ROT90
			// (2,5 gives 7), while row 5 below stores [TRANS_ROT90][TRANS_MIRROR] as
			// TRANS_MIRROR_ROT270 (5,2 gives 4).
			byte[] o_array_0 = new byte[8];
			o_array_0[TRANS_NONE] = TRANS_MIRROR;
			o_array_0[TRANS_MIRROR_ROT180] = TRANS_ROT180;
			o_array_0[TRANS_ROT180] = TRANS_MIRROR_ROT180;
			o_array_0[TRANS_MIRROR_ROT270] = TRANS_ROT270;
			o_array_0[TRANS_ROT90] = TRANS_MIRROR_ROT90;
			o_array_0[TRANS_ROT270] = TRANS_MIRROR_ROT270;
			o_array_0[TRANS_MIRROR_ROT90] = TRANS_ROT90;
			o_trans_array[2] = o_array_0;
		}
		{
			byte[] o_array_0 = new byte[8];
			o_array_0[TRANS_NONE] = TRANS_ROT180;
			o_array_0[TRANS_MIRROR_ROT180] = TRANS_MIRROR;
			o_array_0[TRANS_MIRROR] = TRANS_MIRROR_ROT180;
			o_array_0[TRANS_MIRROR_ROT270] = TRANS_MIRROR_ROT90;
			o_array_0[TRANS_ROT90] = TRANS_ROT270;
			o_array_0[TRANS_ROT270] = TRANS_ROT90;
			o_array_0[TRANS_MIRROR_ROT90] = TRANS_MIRROR_ROT270;
			o_trans_array[3] = o_array_0;
		}
		{
			byte[] o_array_0 = new byte[8];
			o_array_0[TRANS_NONE] = TRANS_MIRROR_ROT270;
			o_array_0[TRANS_MIRROR_ROT180] = TRANS_ROT270;
			o_array_0[TRANS_MIRROR] = TRANS_ROT90;
			o_array_0[TRANS_ROT180] = TRANS_MIRROR_ROT90;
			o_array_0[TRANS_ROT90] = TRANS_MIRROR;
			o_array_0[TRANS_ROT270] = TRANS_MIRROR_ROT180;
			o_array_0[TRANS_MIRROR_ROT90] = TRANS_ROT180; 
			o_trans_array[4] = o_array_0;
		}
		{
			// Two quarter turns give a half turn here ([5][5] is 3), and the unassigned cell is
			// column 6, since ROT90 followed by ROT270 leaves TRANS_NONE.
			byte[] o_array_0 = new byte[8];
			o_array_0[TRANS_NONE] = TRANS_ROT90;
			o_array_0[TRANS_MIRROR_ROT180] = TRANS_MIRROR_ROT90;
			o_array_0[TRANS_MIRROR] = TRANS_MIRROR_ROT270;
			o_array_0[TRANS_ROT180] = TRANS_ROT270;
			o_array_0[TRANS_MIRROR_ROT270] = TRANS_MIRROR_ROT180;
			o_array_0[TRANS_ROT90] = TRANS_ROT180;
			o_array_0[TRANS_MIRROR_ROT90] = TRANS_MIRROR;
			o_trans_array[5] = o_array_0;
		}
		{
			byte[] o_array_0 = new byte[8];
			o_array_0[TRANS_NONE] = TRANS_ROT270;
			o_array_0[TRANS_MIRROR_ROT180] = TRANS_MIRROR_ROT270;
			o_array_0[TRANS_MIRROR] = TRANS_MIRROR_ROT90;
			o_array_0[TRANS_ROT180] = TRANS_ROT90;
			o_array_0[TRANS_MIRROR_ROT270] = TRANS_MIRROR;
			o_array_0[TRANS_ROT270] = TRANS_ROT180;
			o_array_0[TRANS_MIRROR_ROT90] = TRANS_MIRROR_ROT180;
			o_trans_array[6] = o_array_0;
		}
		{
			byte[] o_array_0 = new byte[8];
			o_array_0[TRANS_NONE] = TRANS_MIRROR_ROT90;
			o_array_0[TRANS_MIRROR_ROT180] = TRANS_ROT90;
			o_array_0[TRANS_MIRROR] = TRANS_ROT270;
			o_array_0[TRANS_ROT180] = TRANS_MIRROR_ROT270;
			o_array_0[TRANS_MIRROR_ROT270] = TRANS_ROT180;
			o_array_0[TRANS_ROT90] = TRANS_MIRROR_ROT180;
			o_array_0[TRANS_ROT270] = TRANS_MIRROR;
			o_trans_array[7] = o_array_0;
		} 
		return o_trans_array;
	}
	
	/**
	 * Built once when the interface is initialised; look up a combined transform as
	 * TRANS_ARRAY[first][second], with both values in 0..7.
	 */
	final byte[][] TRANS_ARRAY = buildTransArray();
	
}
