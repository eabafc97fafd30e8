/*
 * Dispatches calls on a dynamic listener proxy to a method on one target object. MyBaseAdapter
 * registers each callback name with put, binding it to an annotated ViewHolder method.
 */
package cn.ellafen.library.adapter;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * @desc 用于在ViewHolder类的对象中，实现接口方法的动态调用
 */
public class ListenerInvocationHandler implements InvocationHandler{

	private Object object;
	private Map<String, Method> methodMap;
	
	public ListenerInvocationHandler(Object object){
		this.object = object;
		methodMap = new HashMap<String, Method>();
	}
	
	@Override
	public Object invoke(Object proxy, Method method, Object[] args)
			throws Throwable {
		if(object != null){
			// Lookup is by name only, so overloads of the same name share one entry. A null target
			// or an unregistered name returns null.
			Method targetMethod = methodMap.get(method.getName());
			if(targetMethod != null){
				return targetMethod.invoke(object, args);
			}
		}
		return null;
	}

	public void put(String targetMethodName, Method targetMethod){
		methodMap.put(targetMethodName, targetMethod);
	}

}
