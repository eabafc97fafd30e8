/*
 * Checked exception MyBaseAdapter throws when an event annotation's view id matches no bound view.
 * The constructors only pass message and cause to Exception.
 */
package cn.ellafen.library.adapter;

/**
 * @desc 在MyBaseAdapter.java中的inject()方法中，对ViewHolder中注解的事件监听方法
 * 设置监听时，会通过注解值封装的id去寻找对应的View，并设置监听，如果不存在
 * 这样的Id值（id值没有对应的View）则会抛出该异常。
 */
public class MethodNotSetIdException extends Exception {
	
	public MethodNotSetIdException(){
		super();
	}
	
	public MethodNotSetIdException(String message){
		super(message);
	}
	
	public MethodNotSetIdException(String message, Throwable cause){
		super(message, cause);
	}
	
	public MethodNotSetIdException(Throwable cause){
		super(cause);
	}
	
}
