/*
 * Runs a two-flag handoff between a producer step and a consumer step. startProduct then
 * endProduct moves it from ready-for-product to ready-for-consume, and startConsume then
 * endConsume moves it back.
 */
package com.sf.utils.sync;

public class ProducerConsumerSyncObject {
	private boolean flag_producer=false;
	private boolean flag_consumer=true;
	
	public ProducerConsumerSyncObject(){
		this.setForProduct();
	}
	
	public void setForConsume(){
		this.flag_producer=true;
		this.flag_consumer=false;
	}
	
	public boolean isReadyForConsume(){
		return this.flag_producer&&(!this.flag_consumer);
	}
	
	public void setForProduct(){
		this.flag_producer=false;
		this.flag_consumer=true;
	}

	public boolean isReadyForProduct(){
		return (!this.flag_producer)&&this.flag_consumer;
	}
	
	/**
	 * Between a start and its matching end both flags are true, so neither isReady check passes.
	 */
	public void startConsume(){
		this.flag_consumer=true;
	}
	
	public void endConsume(){
		this.flag_producer=false;
	}
	
	public void startProduct(){
		this.flag_producer=true;
	}	
	
	public void endProduct(){
		this.flag_consumer=false;
	}
}
