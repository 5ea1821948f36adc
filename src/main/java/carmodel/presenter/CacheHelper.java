package carmodel.presenter;

public class CacheHelper {
}
