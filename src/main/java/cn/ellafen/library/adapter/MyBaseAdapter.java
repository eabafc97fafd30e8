/*
 * List adapter driven by holder-class annotations. On each getView, inject inflates a new row from
 * the ListAdapterLayoutId layout and fills ListAdapterViewId fields, or reuses the holder stored
 * as the row's tag. It then scans the holder's public methods for annotations carrying BaseEvent.
 * For each, it builds a proxy listener through ListenerInvocationHandler and installs it on the
 * row view with the annotation's value id. Rows come from the data list, which setData replaces
 * before notifying the list.
 */
package cn.ellafen.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 动态调用接口方法版本
 */
public class MyBaseAdapter<Bean> extends BaseAdapter {
    /**
     * 必要的上下文环境
     */
    protected Context context;
    /**
     * ViewHolder的文件
     */
    private BaseViewHolder holderInstance;
    /**
     * The class must carry ListAdapterLayoutId and have a no-argument constructor, because inject
     * reads the annotation and calls newInstance.
     */
    private Class<? extends BaseViewHolder> holderClass;
    /**
     * ViewHolder内部通过ListAdapterViewId注解了id的变量，缓存对象。
     */
    private Map<Integer, Object> holderFields = new HashMap<>();

    /**
     * Starts empty, so getCount returns 0 until setData is called.
     */
    private List<Bean> data = new ArrayList<>();

    /**
     * Derives holderClass from the runtime class of the given holder.
     */
    private MyBaseAdapter(Context context, BaseViewHolder holderInstance) {
        this.context = context;
        this.holderInstance = holderInstance;
        this.holderClass = holderInstance.getClass();
    }

    public MyBaseAdapter(Context context, Class<? extends BaseViewHolder> clazz) {
        this.context = context;
        this.holderClass = clazz;
    }

    public List<Bean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference itself, so later edits to that list show after the next
     * notifyDataSetChanged.
     */
    public void setData(List<Bean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Bean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        // Listeners are rebuilt on every call, including for recycled rows, so each row's
        // callbacks get that row's current position.
        return inject(holderClass, position, contentView, parent);
    }

    private View inject(Class<? extends BaseViewHolder> holderClazz, int position, View contentView, ViewGroup parent) {
        try {
            BaseViewHolder holderInstance;
            // A recycled row skips inflation and reads back the holder that was stored as its tag
            // when the row was first created.
            if (contentView == null) {
                ListAdapterLayoutId annotation = holderClazz.getAnnotation(ListAdapterLayoutId.class);
                if (annotation == null) {
                    throw new RuntimeException("\u4f20\u5165\u7684ViewHolder\u7c7b\u6ca1\u6709\u6ce8\u89e3\u6307\u5b9a\u5e03\u5c40ID");
                }
                int layoutId = annotation.value();
                // Passing parent with false gives the row the parent's layout params without
                // attaching it; the list adds it later.
                contentView = LayoutInflater.from(context).inflate(layoutId, parent, false);

                // A holder without a usable no-argument constructor raises InstantiationException,
                // which becomes a RuntimeException.
                holderInstance = holderClazz.newInstance();
                Field[] fields = holderClazz.getDeclaredFields();
                for (Field field : fields) {
                    // Lets private holder fields be assigned. A findViewById result of null is
                    // stored as is.
                    field.setAccessible(true);
                    ListAdapterViewId fieldAnnotation = field.getAnnotation(ListAdapterViewId.class);
                    if (fieldAnnotation != null) {
                        int viewId = fieldAnnotation.value();
                        View view = contentView.findViewById(viewId);
                        field.set(holderInstance, view);
                        //注解的View绑定
                        holderFields.put(viewId, view);
                    }
                }
                contentView.setTag(holderInstance);
            } else {
                holderInstance = (BaseViewHolder) contentView.getTag();
            }

            // getMethods returns only public methods, including inherited ones, so callback
            // methods must be public.
            Method[] methods = holderClazz.getMethods();
            for (Method method : methods) {
                Annotation[] annotations = method.getAnnotations();
                for (Annotation annotation : annotations) {
                    Class<? extends Annotation> type = annotation.annotationType();
                    if (type == null) {
                        continue;
                    }
                    // Only annotations whose own type carries BaseEvent count. For example,
                    // OnClick gives setter setOnClickListener, callback onClick and type
                    // View.OnClickListener.
                    BaseEvent baseEvent = type.getAnnotation(BaseEvent.class);
                    if (baseEvent == null) {
                        continue;
                    }
                    String listenerSetter = baseEvent.listenerSetter();
                    String callbackMethod = baseEvent.callbackMethod();
                    Class<?> listenerType = baseEvent.listenerType();

                    // The event annotation must declare an int value(). Otherwise a
                    // NoSuchMethodException is printed and wiring for this row stops.
                    Method valueMethod = type.getDeclaredMethod("value");
                    int viewId = (Integer) valueMethod.invoke(annotation);

                    // Bound to this row's holder, so a callback runs the annotated method on it.
                    // The callback's arguments are passed through unchanged, so the method's
                    // parameters must match.
                    ListenerInvocationHandler viewInvocationHandler = new ListenerInvocationHandler(holderInstance);
                    viewInvocationHandler.put(callbackMethod, method);
                    Object listenerObject = Proxy.newProxyInstance(listenerType.getClassLoader(),
                            new Class[]{listenerType}, viewInvocationHandler);

                    //取当前行中对应id的View，避免复用时把监听设置到其他行上
                    View view = holderFields.get(viewId) != null ? contentView.findViewById(viewId) : null;
                    // Reached when the id was never bound by a ListAdapterViewId field. The
                    // exception is caught below, wiring stops and the row is still returned.
                    if (view == null) {
                        throw new MethodNotSetIdException("\u5b9e\u4f53\u7c7b\u6216ViewHolder\u6ca1\u6709\u8bbe\u7f6e\u6b64\u65b9\u6cd5\u5bf9\u5e94\u7684\u63a7\u4ef6ID");
                    }
                    // Stores the row index on the clicked view. An onClick method can then read it
                    // from the view argument, e.g. 3 for the fourth row.
                    view.setTag(position);
                    // Looks up the setter on the view's runtime class with the exact listener
                    // type, e.g.
                    // setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener) on a
                    // CheckBox.
                    Method setListener = view.getClass().getMethod(listenerSetter, listenerType);
                    setListener.invoke(view, listenerObject);
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
            throw new RuntimeException("\u4f20\u5165\u7684ViewHolder\u7c7b\u5fc5\u987b\u6709\u65e0\u53c2\u6570\u6784\u9020\u65b9\u6cd5");
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (MethodNotSetIdException e) {
            e.printStackTrace();
        }
        // Returned even when a caught exception cut the wiring short.
        return contentView;
    }

    /**
     * Base type every holder class must extend; inject stores instances as row tags and casts them
     * back.
     */
    public static class BaseViewHolder {
        public int index;
    }
}
