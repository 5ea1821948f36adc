package carmodel.presenter;

public class CarDataStore {
    public static Object getInstance() {
        return null;
    }
}
