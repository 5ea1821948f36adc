/*
 * Binds one annotated method of a module service and invokes it reflectively with arguments drawn
 * from a map. Builder.build scans the service's class for the method whose ServiceMethod
 * annotation value equals the requested name. The constructor then records, for each parameter,
 * the Parameter annotation's key, its position and its type. At call time each key is looked up in
 * the map, and the value is type-checked and placed at its position before the method is invoked
 * on the service. Setup and argument errors throw, while failures of the invocation itself are
 * printed and yield null.
 */
package com.drarono.router.service;

import static com.drarono.router.service.ServiceUtil.checkEmpty;
import static com.drarono.router.service.ServiceUtil.checkNotNull;
import static com.drarono.router.service.ServiceUtil.getClassType;
import static com.drarono.router.service.ServiceUtil.getErrorMsg;
import static com.drarono.router.service.ServiceUtil.printRuntimeException;

import android.support.annotation.NonNull;

import com.sudi.route.annotation.Parameter;
import com.drarono.router.IModuleService;
import com.drarono.router.util.RLog;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ServiceMethod<R, T> {

    // 注解 ServiceMethod 的方法
    final Method method;
    // 注解 ServiceMethod 方法对应的 ModuleService 对象
    final IModuleService service;
    // 注解 ServiceMethod 的方法所处的路径 eg: service/user/login
    final String methodPath;
    // 注解 ServiceMethod 的方法的参数列表
    private List<ParameterBean> parameterList = new ArrayList<>();

    /**
     * Builder.build must have resolved the method first. The parameter list is built once here and
     * reused by every call. A null method leaves the list empty, and call then returns null.
     */
    ServiceMethod(Builder builder) {
        this.service = builder.service;
        this.methodPath = builder.methodPath;
        this.method = builder.method;
        generateMethodParameterList(); // 本次调用准备工作
    }

    private void generateMethodParameterList() {
        parameterList.clear();

        if (method == null) {
            RLog.e("方法为空:" + checkEmpty(methodPath));
        } else {
            // Parameter types of method.
            // 方法的参数类型
            Class<?>[] parameterTypes = method.getParameterTypes();
            Type[] genericParameterTypes = method.getGenericParameterTypes();
            // Annotation types.
            // 整个方法的参数上的所有注解
            Annotation[][] parameterAnnotationsArray = method.getParameterAnnotations();

            // A method with no parameters, or whose reflected arrays differ in length, ends here
            // with an empty list, so call passes no arguments.
            if (parameterTypes == null || parameterAnnotationsArray == null
                    || genericParameterTypes == null || parameterTypes.length <= 0
                    || parameterTypes.length != parameterAnnotationsArray.length
                    || parameterTypes.length != genericParameterTypes.length) {
                parameterList.clear();
                return;
            }

            // 遍历所有的参数
            for (int index = 0, size = parameterTypes.length; index < size; index++) {
                Class<?> parameterType = parameterTypes[index];
                Type genericParameterType = genericParameterTypes[index];
                // 获取参数的注解类型数组
                Annotation[] parameterAnnotations = parameterAnnotationsArray[index];

                for (int i = 0, j = parameterAnnotations.length; i < j; i++) {
                    Annotation annotation = parameterAnnotations[i];
                    // 参数上的注解是否是 Parameter 类型
                    if (annotation instanceof Parameter) {
                        Parameter parameter = (Parameter) annotation;
                        String query = parameter.value();
                        // 不能有重复的value
                        if (containsQuery(query)) {
                            // printRuntimeException throws, so a repeated key, such as two
                            // parameters both keyed "id", stops construction, and the
                            // ServiceMethod is never returned or cached.
                            printRuntimeException(getErrorMsg(methodPath, query) + "方法中的Parameter的value重复");
                        } else {
                            parameterList.add(new ParameterBean(index, query, parameterType, genericParameterType));
                        }
                    }
                }
            }

            // 检查注释
            if (parameterList.size() != parameterTypes.length) {
                // Every parameter needs a Parameter annotation. A method of three parameters with
                // only two annotated gives a size of 2 against 3 and throws.
                printRuntimeException(getErrorMsg(methodPath, "") + "方法中缺少Parameter注解");
            }
        }
    }

    // 参数列表中是否已有该value
    private boolean containsQuery(String query) {
        // Linear scan; key comparison is case-sensitive.
        for (ParameterBean parameterBean : parameterList) {
            if (query.equals(parameterBean.getQuery())) {
                return true;
            }
        }
        return false;
    }

    /**
     * This generic T shadows the class's own T. Argument errors are thrown by
     * generateParamsObjectArray before the try block, so they reach the caller. Only exceptions
     * from invoke itself are caught and turned into a null result, including those the target
     * method throws wrapped in InvocationTargetException.
     */
    public <T> T call(Map<String, Object> paramtersMap) {
        T result = null;
        // 检查是否有异常情况
        if (method != null && service != null) {
            // 准备要传递的参数
            Object[] paramtersArray = generateParamsObjectArray(paramtersMap);
            try {
                // 进行方法的调用反射
                result = (T) method.invoke(service, paramtersArray);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 生成需要方法传递的参数
     *
     * @param paramtersMap paramtersMap
     * @return result
     */
    private Object[] generateParamsObjectArray(Map<String, Object> paramtersMap) {
        Object[] paramtersObjects = null;
        // 方法本身就是无参数的
        if (parameterList == null || parameterList.size() == 0) {
            // No annotated parameters means no arguments, whatever the map holds.
            paramtersObjects = null;
        } else {
            // A map smaller than the parameter count fails fast, while a larger map is allowed and
            // its extra keys are ignored. A null map also throws here, before containsKey is
            // reached.
            if (paramtersMap == null || paramtersMap.size() < parameterList.size()) {
                printRuntimeException(getErrorMsg(methodPath, "") + "方法所需参数的数量和传入参数的数量不一致");
            }

            // 直接通过数组传递多个参数，其中该数组大小应该等于方法中声明的Parameter注解的数量
            paramtersObjects = new Object[parameterList.size()];
            // The array length equals the method's parameter count, because construction rejected
            // any unannotated parameter. Each recorded index therefore fits, and arguments land in
            // declaration order whatever the map order.
            for (ParameterBean parameterBean : parameterList) {
                String query = parameterBean.getQuery();
                Class<?> clazz = parameterBean.getClazz();
                int index = parameterBean.getParameterIndex();
                // Map size alone is not enough: {"a":1,"x":2} against keys a and b passes the size
                // check but throws here because b is missing.
                if (paramtersMap.containsKey(query)) {
                    // 确保 int,long,double,float,byte,short,boolean 会自动转为对应的 Integer,Long,Double,Float,Byte,Short,Boolean 类型
                    // 判断 key 是否包含，确保赋值只会出现 Integer,Long,Double,Float,Byte,Short,Boolean 类型，否则抛出异常
                    Object value = checkNotNull(paramtersMap.get(query), getErrorMsg(methodPath, query) + "-参数为null");
                    checkParameterType(query, clazz, value);
                    paramtersObjects[index] = value;
                } else {
                    printRuntimeException(getErrorMsg(methodPath, query) + "传入参数数量不正确，缺少参数");
                }
            }
        }
        return paramtersObjects;
    }

    /**
     * 根据Class<?> clazz检查传递的参数值valueA的数据类型是否正确
     * 基本数据类型在解析Map时，会自动变为Object的：int,float,double都会自动转为Integer,Float,Double
     *
     * @param query parameter query
     * @param type  target type
     * @param value input value
     */
    private void checkParameterType(String query, Class<?> type, Object value) {
        // value is non-null here because checkNotNull ran first.
        Class<?> actualClazz = value.getClass();
        // A primitive parameter needs exactly its wrapper class, with no widening: an int
        // parameter given Long 5L or Short 5 throws.
        if (type.isPrimitive()) {
            // 判断是否出现赋值错误
            if (type == byte.class) {
                if (!Byte.class.equals(actualClazz)) {
                    printRuntimeException(getErrorMsg(methodPath, query) + getTypeErrorMsg(type, actualClazz));
                }
            } else if (type == short.class) {
                if (!Short.class.equals(actualClazz)) {
                    printRuntimeException(getErrorMsg(methodPath, query) +
                            getTypeErrorMsg(type, actualClazz));
                }
            } else if (type == int.class) {
                if (!Integer.class.equals(actualClazz)) {
                    printRuntimeException(getErrorMsg(methodPath, query) +
                            getTypeErrorMsg(type, actualClazz));
                }
            } else if (type == long.class) {
                if (!Long.class.equals(actualClazz)) {
                    printRuntimeException(getErrorMsg(methodPath, query) +
                            getTypeErrorMsg(type, actualClazz));
                }
            } else if (type == float.class) {
                if (!Float.class.equals(actualClazz)) {
                    printRuntimeException(getErrorMsg(methodPath, query) +
                            getTypeErrorMsg(type, actualClazz));
                }
            } else if (type == double.class) {
                if (!Double.class.equals(actualClazz)) {
                    printRuntimeException(getErrorMsg(methodPath, query) +
                            getTypeErrorMsg(type, actualClazz));
                }
            } else if (type == char.class) {
                if (!Character.class.equals(actualClazz)) {
                    printRuntimeException(getErrorMsg(methodPath, query) +
                            getTypeErrorMsg(type, actualClazz));
                }
            } else if (type == boolean.class) {
                if (!Boolean.class.equals(actualClazz)) {
                    printRuntimeException(getErrorMsg(methodPath, query) +
                            getTypeErrorMsg(type, actualClazz));
                }
            }
        } else {
            // Object types accept any subclass or implementation; for example, a List parameter
            // accepts an ArrayList value.
            if (!type.isAssignableFrom(actualClazz)) {
                printRuntimeException(getErrorMsg(methodPath, query) +
                        getTypeErrorMsg(type, actualClazz));
            }
        }
    }

    @NonNull
    private String getTypeErrorMsg(Class<?> targetType, Class<?> actualType) {
        // Uses simple names, so an int parameter given a Long reports int and Long.
        return "方法实际需要的类型为:" + getClassType(targetType) + ",传递的类型却为:" + getClassType(actualType);
    }

    /**
     * Collects the service and the names; build then resolves the Method before handing itself to
     * the ServiceMethod constructor.
     */
    static final class Builder<T, R> {
        // 注解 ServiceMethod 的方法
        private Method method;
        // 注解 ServiceMethod 的方法对应的 ModuleService 对象
        private IModuleService service;
        // 注解 ServiceMethod 的方法所处的路径
        private String methodPath;
        // 方法对应Value的值
        private String methodValue;
        private String servicePath;

        public Builder setIModuleService(IModuleService service) {
            this.service = service;
            return this;
        }

        public Builder setMethodValue(String methodValue) {
            this.methodValue = methodValue;
            return this;
        }

        public Builder setMethodPath(String methodPath) {
            this.methodPath = methodPath;
            return this;
        }

        public Builder setServicePath(String servicePath) {
            this.servicePath = servicePath;
            return this;
        }

        // 创建 ServiceMethod 对象
        public ServiceMethod build() {
            // 进行方法的查询
            method = generateMethod(service, methodValue);
            // method is assigned just above because the constructor reads it from this builder. A
            // method that is not found stays null.
            return new ServiceMethod<>(this);
        }

        /**
         * 生成需要调用的方法
         *
         * @param moduleService moduleService
         * @param methodValue   methodValue
         * @return Method
         */
        private Method generateMethod(IModuleService moduleService, String methodValue) {
            return getMethodByMethodValue(methodValue, moduleService);
        }

        // 获取对应的方法
        private Method getMethodByMethodValue(String methodValue, IModuleService moduleService) {
            Method result = null;

            // 获取模块中声明的所有方法
            Method[] methods = moduleService.getClass().getDeclaredMethods();

            // getDeclaredMethods covers only methods declared on the service's own runtime class,
            // not inherited ones, in no fixed order. If two methods carry the same value, which
            // one is chosen is not defined.
            for (Method method : methods) {
                Annotation[] methodAnnotations = method.getDeclaredAnnotations();
                // 检查声明的方法中是否有方法是适合的
                if (isMatchMethod(methodAnnotations, methodValue)) {
                    result = method;
                    break;
                }
            }

            return result;
        }

        // 匹配注解
        private boolean isMatchMethod(Annotation[] methodAnnotations, String methodValue) {
            boolean result = false;
            // Every retained annotation on the method is examined, in any order.
            for (Annotation annotation : methodAnnotations) {
                if (isMatchAnnotation(annotation, methodValue)) {
                    result = true;
                    break;
                }
            }
            return result;
        }

        // 按注解的value进行匹配
        private boolean isMatchAnnotation(Annotation annotation, String methodValue) {
            boolean result = false;
            // Only annotations with runtime retention are visible here. The check uses the
            // annotation's full type name because this class shares its simple name.
            if (annotation instanceof com.sudi.route.annotation.ServiceMethod) {
                com.sudi.route.annotation.ServiceMethod serviceMethod =
                        (com.sudi.route.annotation.ServiceMethod) annotation;
                // Exact, case-sensitive comparison; a null methodValue never matches.
                if (serviceMethod.value().equals(methodValue))
                    result = true;
            }
            return result;
        }
    }
}
