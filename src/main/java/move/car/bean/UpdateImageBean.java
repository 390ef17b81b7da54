package move.car.bean;

/**
 * One photo of an order, as sent to the server in JSON.
 */
public class UpdateImageBean {

    private String imageFileName;

    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }
}
