/*
 * Maps EBS volume type strings to seven singleton cases and keeps any other string in SdkUnknown,
 * so the value always round-trips.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * The type of an EBS volume. A wire string not listed here is kept as [SdkUnknown].
 */
public sealed class EbsVolumeType {
    public abstract val value: String

    public object Standard : EbsVolumeType() {
        override val value: String = "standard"
    }

    public object Io1 : EbsVolumeType() {
        override val value: String = "io1"
    }

    public object Io2 : EbsVolumeType() {
        override val value: String = "io2"
    }

    public object Gp2 : EbsVolumeType() {
        override val value: String = "gp2"
    }

    public object Gp3 : EbsVolumeType() {
        override val value: String = "gp3"
    }

    public object Sc1 : EbsVolumeType() {
        override val value: String = "sc1"
    }

    public object St1 : EbsVolumeType() {
        override val value: String = "st1"
    }

    /**
     * Being a data class, SdkUnknown("x") equals another SdkUnknown("x"), while the known cases
     * are objects and compare by identity.
     */
    public data class SdkUnknown(override val value: String) : EbsVolumeType()

    public companion object {
        /**
         * Wire strings are lowercase and matched exactly: "gp3" gives Gp3, while "GP3" becomes
         * SdkUnknown("GP3"). fromValue never throws and never returns null.
         */
        public fun fromValue(str: String): EbsVolumeType = when (str) {
            "standard" -> Standard
            "io1" -> Io1
            "io2" -> Io2
            "gp2" -> Gp2
            "gp3" -> Gp3
            "sc1" -> Sc1
            "st1" -> St1
            else -> SdkUnknown(str)
        }
    }
}
