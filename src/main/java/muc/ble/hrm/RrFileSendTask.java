/*
 * Defers the owner's RR-file send into a Runnable; the static xx_clickedFile is read when run()
 * executes, not at construction.
 */
package muc.ble.hrm;

/**
 * Runs muc_Generate_and_Send_RR_File_1 on its owner activity.
 */
class RrFileSendTask implements Runnable{
	final b_Control_Display_previous_BPM_Data owner;

	RrFileSendTask(b_Control_Display_previous_BPM_Data p_owner) {
		this.owner = p_owner;
	}
	@Override
	public void run() {
		owner.muc_Generate_and_Send_RR_File_1(b_Control_Display_previous_BPM_Data.xx_clickedFile);
	}
}/*RrFileSendTask*/
