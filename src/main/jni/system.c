/*
 * libsystem: the native side of com.solremex.vpn.System. sendfd hands the tunnel's fd to the packet
 * forwarder over the unix socket at path (SCM_RIGHTS); jniclose closes an fd.
 */
#define _GNU_SOURCE
#include <fcntl.h>
#include <jni.h>
#include <limits.h>
#include <stdio.h>
#include <string.h>
#include <sys/socket.h>
#include <sys/un.h>
#include <unistd.h>

/* A socket address holds a short path only: a longer one is reached through its folder, opened as *dir. */
static void socket_address(struct sockaddr_un *addr, const char *path, int *dir) {
    memset(addr, 0, sizeof(*addr));
    addr->sun_family = AF_UNIX;
    const char *slash = strrchr(path, '/');
    *dir = -1;
    if (strlen(path) < sizeof(addr->sun_path) || slash == NULL) {
        strncpy(addr->sun_path, path, sizeof(addr->sun_path) - 1);
        return;
    }
    char folder[PATH_MAX];
    snprintf(folder, sizeof(folder), "%.*s", (int) (slash - path), path);
    *dir = open(folder, O_PATH | O_DIRECTORY);
    snprintf(addr->sun_path, sizeof(addr->sun_path), "/proc/self/fd/%d/%s", *dir, slash + 1);
}

JNIEXPORT jint JNICALL Java_com_solremex_vpn_System_sendfd(JNIEnv *env, jclass cls, jint fd, jstring path) {
    struct sockaddr_un addr;
    int dir;
    const char *chars = (*env)->GetStringUTFChars(env, path, NULL);
    socket_address(&addr, chars, &dir);
    (*env)->ReleaseStringUTFChars(env, path, chars);

    int sock = socket(AF_UNIX, SOCK_STREAM, 0);
    int connected = sock >= 0 && connect(sock, (struct sockaddr *) &addr, sizeof(addr)) == 0;
    if (dir >= 0) {
        close(dir);
    }
    if (!connected) {
        if (sock >= 0) {
            close(sock);
        }
        return -1;
    }

    char byte = 0;
    struct iovec iov = { &byte, 1 };
    char control[CMSG_SPACE(sizeof(int))];
    struct msghdr msg;
    memset(&msg, 0, sizeof(msg));
    memset(control, 0, sizeof(control));
    msg.msg_iov = &iov;
    msg.msg_iovlen = 1;
    msg.msg_control = control;
    msg.msg_controllen = sizeof(control);
    struct cmsghdr *cmsg = CMSG_FIRSTHDR(&msg);
    cmsg->cmsg_level = SOL_SOCKET;
    cmsg->cmsg_type = SCM_RIGHTS;
    cmsg->cmsg_len = CMSG_LEN(sizeof(int));
    memcpy(CMSG_DATA(cmsg), &fd, sizeof(int));

    int result = sendmsg(sock, &msg, 0) < 0 ? -1 : 0;
    close(sock);
    return result;
}

JNIEXPORT void JNICALL Java_com_solremex_vpn_System_jniclose(JNIEnv *env, jclass cls, jint fd) {
    close(fd);
}
