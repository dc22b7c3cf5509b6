// Stand-in for Forge's ViewportEvent.
package net.minecraftforge.client.event;

public class ViewportEvent {

    /**
     * Has no roll, renderer, camera or partial tick, unlike Forge's event.
     */
    public static class ComputeCameraAngles extends ViewportEvent {

        private float pitch, yaw;

        public ComputeCameraAngles(float pitch, float yaw) {
            this.pitch = pitch;
            this.yaw = yaw;
        }

        public float getPitch() {
            return pitch;
        }

        public void setPitch(float pitch) {
            this.pitch = pitch;
        }

        public float getYaw() {
            return yaw;
        }

        public void setYaw(float yaw) {
            this.yaw = yaw;
        }
    }
}
