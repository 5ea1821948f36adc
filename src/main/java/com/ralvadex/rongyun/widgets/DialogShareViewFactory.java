/*
 * Creates a share view for a type code and returns it behind a dynamic proxy. viewClassFor picks
 * the view class from the code, and create() builds it with its Context constructor. Each call
 * made through the proxy is passed on to that instance.
 */
package com.ralvadex.rongyun.widgets;

import android.content.Context;

import com.ralvadex.rongyun.view.MsgAlbumShareView;
import com.ralvadex.rongyun.view.MsgNewsShareView;
import com.ralvadex.rongyun.view.MsgVideoShareView;
import com.ralvadex.rongyun.view.ShareContentView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * 工厂方法：按分享类型创建对应的分享视图，并以其接口的代理返回
 */
public class DialogShareViewFactory {
    public enum ShareType {
        SHARE_NEWS, SHARE_VIDEO, SHARE_LIVE, SHARE_CAR_MODEL, SHARE_SMALL_VIDEO, SHARE_TEXT, SHARE_ALBUM
    }

    /**
     * A null shareType throws NullPointerException from the switch, before the try. Any failure
     * inside the try, such as a missing constructor or a failed cast, is printed and rethrown as
     * RuntimeException.
     */
    public static ShareContentView create(String shareType, Context context){
        Class<?> shareViewClass = viewClassFor(shareType);
        try {
            final Object view = shareViewClass.getConstructor(Context.class).newInstance(context);

            // The proxy implements only the interfaces the view class itself declares, so the cast
            // works only when ShareContentView is one of them.
            return (ShareContentView) Proxy.newProxyInstance(shareViewClass.getClassLoader(),
                    shareViewClass.getInterfaces(), new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    return method.invoke(view, args);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Not support type!");
        }
    }

    private static Class<?> viewClassFor(String shareType) {
        switch (shareType) {
            case "2":
            case "4":
                return MsgVideoShareView.class;
            case "20":
            case "21":
                return MsgNewsShareView.class;
            case "23":
                return MsgAlbumShareView.class;
            // Any code not listed, for example "5", gets the news view.
            default:
                return MsgNewsShareView.class;
        }
    }

}
