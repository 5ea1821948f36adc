package carmodel.presenter;

public class BrandTypeDao {
    public static Object getInstance() {
        return null;
    }
}
